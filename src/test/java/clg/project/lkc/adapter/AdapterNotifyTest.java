/*
 * Parses a one-item order with Gson into ModelOrder and passes its item list to AdapterNotify
 * inside a RecyclerView. It then checks that the first row shows the item's name, quantity and
 * price in three text views.
 */
package clg.project.lkc.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clg.project.lkc.Api;
import clg.project.lkc.LoginActivity;
import clg.project.lkc.R;
import clg.project.lkc.model.ModelOrder;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdapterNotifyTest {
    @Test
    public void bindsEachItemsNameQuantityAndPrice() {
        // The JSON is written with single quotes and turned into standard JSON by replace; the
        // items sit under response.orderDetails.orderinfo.items.
        ModelOrder order = new Gson().fromJson(("{'response':{'orderDetails':{'orderinfo':{'items':["
                + "{'productName':'Lab coat','productQty':'2','productPrice':'450'}]}}}}").replace('\'', '"'),
                ModelOrder.class);
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        RecyclerView list = new RecyclerView(activity);
        // Without a layout manager the RecyclerView lays out no rows.
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new AdapterNotify(activity, order.getResponse().getOrderDetails().getOrderinfo().getItems()));
        View row = Api.row(list, 0);
        assertEquals("Lab coat", ((TextView) row.findViewById(R.id.cust_name)).getText().toString());
        // The quantity appears in the view with id emailkid, and the price in the view with id
        // status.
        assertEquals("2", ((TextView) row.findViewById(R.id.emailkid)).getText().toString());
        assertEquals("450", ((TextView) row.findViewById(R.id.status)).getText().toString());
    }
}
