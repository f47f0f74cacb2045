/*
 * Declares a dialog fragment type with no members of its own.
 */
package com.weldevel.factory.dialog;

import androidx.fragment.app.DialogFragment;

public class PlusWorkdoneDialog extends DialogFragment {
}
