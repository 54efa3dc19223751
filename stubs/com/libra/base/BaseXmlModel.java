/*
 * Stand-in for the com.libra base library (not served by any registry): BaseXmlModel, the base of
 * the screens' xml models, the objects bound to a layout's "xmlmodel" variable. It is an
 * observable, so a binding can watch the model itself.
 */
package com.libra.base;

import android.databinding.BaseObservable;

public class BaseXmlModel extends BaseObservable {
}
