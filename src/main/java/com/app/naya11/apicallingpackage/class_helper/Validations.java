/*
 * Shows the given message as a short toast on the given context.
 */
package com.app.naya11.apicallingpackage.class_helper;

import android.content.Context;
import android.widget.Toast;

public class Validations {
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
