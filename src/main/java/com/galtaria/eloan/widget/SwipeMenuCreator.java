/*
 * Callback interface that fills a given SwipeMenu through its create method.
 */
package com.galtaria.eloan.widget;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);

}
