/*
 * Callback contract for adding or removing a cart item at a list position.
 */
package com.sytalin.www.user.shopping.imp;

import android.view.View;

public interface ShopCartImp {
    public void add(View view, int position, String s);
    public void remove(View view, int position, String s);
}
