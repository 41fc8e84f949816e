// Stand-in for Firebase's InstanceIdResult: real Firebase instance ids need Google Play services
// and Google's servers, which can't be had here.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
