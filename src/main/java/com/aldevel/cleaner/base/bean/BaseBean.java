package com.aldevel.cleaner.base.bean;

/**
 * One API answer: {"code", "message", "result"}. result is null when the server sends none.
 */
public class BaseBean<T> {
   public int code;
   public String message;
   public T result;

   public BaseBean() {
   }
}
