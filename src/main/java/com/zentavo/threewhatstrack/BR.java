/*
 * Data binding resource ids, where _all refers to every bindable field.
 */
package com.zentavo.threewhatstrack;

public class BR {

    public static final int _all = 0;
}
