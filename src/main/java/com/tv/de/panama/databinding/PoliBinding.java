/*
 * Binds the poli layout, whose only required child is button1. ConfiActivityTest expects the
 * privacy dialog built from it to close only through that button. inflate inflates the layout
 * without attaching, attaches by hand when asked, and binds the root. bind either returns the
 * binding or throws naming button1.
 */
package com.tv.de.panama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.de.panama.R;

/**
 * View binding for R.layout.poli, the privacy dialog.
 */
@SuppressWarnings("all")
public final class PoliBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1;

  private PoliBinding(@NonNull LinearLayout rootView, @NonNull Button button1) {
    this.rootView = rootView;
    this.button1 = button1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.poli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoliBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The one lookup; if button1 is absent, id already names it for the error.
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout must start with a LinearLayout.
      return new PoliBinding((LinearLayout) rootView, button1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
