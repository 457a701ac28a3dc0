/*
 * Single-method callback that passes an index and an integer value.
 */
package com.sa.cookwithclover.listener;

public interface ICallBackMethod {
    void callBack(int index, int value);
}
