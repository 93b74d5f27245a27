/*
 * Single-method callback that receives one result of type T.
 */
package com.example.vpn.app.net;

public interface Callback<T> {
   void onResult(T result);
}
