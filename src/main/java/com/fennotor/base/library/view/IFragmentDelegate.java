/*
 * Lets a view delegate be handed a Fragment through one setter.
 */
package com.fennotor.base.library.view;

import androidx.fragment.app.Fragment;

public interface IFragmentDelegate {
    void setFragment(Fragment fragment);
}
