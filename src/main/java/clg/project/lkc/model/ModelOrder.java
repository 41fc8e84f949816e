/*
 * Gson fills this from the send-request reply, with one inner class per JSON level. A caller
 * reaches the products through getResponse, getOrderDetails, getOrderinfo and getItems. Gson
 * leaves a field null when its key is missing, so each step can return null.
 */
package clg.project.lkc.model;

import java.util.ArrayList;

/**
 * Reply to a request: response, then orderDetails, then orderinfo, which holds the items.
 */
public class ModelOrder {

    private Response response;

    public Response getResponse() {
        return response;
    }

    public class Response {

        private OrderDetails orderDetails;

        public OrderDetails getOrderDetails() {
            return orderDetails;
        }

        public class OrderDetails {

            private Orderinfo orderinfo;

            public Orderinfo getOrderinfo() {
                return orderinfo;
            }

            public class Orderinfo {

                /**
                 * Null rather than empty when the reply has no items key, so check it before
                 * iterating.
                 */
                private ArrayList<Items> items;

                public ArrayList<Items> getItems() {
                    return items;
                }

                public class Items {

                    private String productName;

                    /**
                     * Quantity and price stay strings, like the name, and a caller needing numbers
                     * must parse them.
                     */
                    private String productQty;

                    private String productPrice;

                    public String getProductName() {
                        return productName;
                    }

                    public String getProductQty() {
                        return productQty;
                    }

                    public String getProductPrice() {
                        return productPrice;
                    }
                }
            }
        }
    }
}
