/*
 * Binds the views of the activity_confi layout. inflate builds the layout and passes its root to
 * bind. bind looks up each required child by ID in a fixed order and hands all of them to the
 * private constructor. The result gives typed access to the root LinearLayout through getRoot and
 * to each child through a public final field. If any lookup fails, bind stops at the first missing
 * ID and throws a NullPointerException naming that resource, so a binding is either complete or
 * never created.
 */
package com.tv.de.panama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.tv.de.panama.R;

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once.
 */
@SuppressWarnings("all")
public final class ActivityConfiBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is typed LinearLayout because bind casts the given root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child found under the layout ID of the same name, and bind
   * guarantees it is non-null.
   */
  @NonNull
  public final AppBarLayout app;

  @NonNull
  public final LinearLayout cal;

  @NonNull
  public final LinearLayout com;

  @NonNull
  public final MaterialButton cop;

  @NonNull
  public final TextView cor;

  @NonNull
  public final LinearLayout ema;

  @NonNull
  public final LinearLayout log;

  @NonNull
  public final LinearLayout mas;

  /**
   * The only field whose name differs from its ID: it is the camel-case form of
   * nested_scroll_view.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout pol;

  @NonNull
  public final ImageView reg;

  @NonNull
  public final TextView sub1;

  @NonNull
  public final TextView subm;

  @NonNull
  public final TextView subtitulo1;

  @NonNull
  public final TextView subtitulo2;

  @NonNull
  public final TextView subtitulo3;

  @NonNull
  public final TextView ta;

  @NonNull
  public final ImageView te;

  @NonNull
  public final ImageView teI;

  @NonNull
  public final ImageView tee;

  @NonNull
  public final ImageView tem;

  @NonNull
  public final ImageView tes;

  @NonNull
  public final ImageView teu;

  @NonNull
  public final TextView ti1;

  @NonNull
  public final TextView tim;

  @NonNull
  public final TextView titulo1;

  @NonNull
  public final TextView titulo2;

  @NonNull
  public final TextView titulo3;

  @NonNull
  public final TextView titulo4;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView ver;

  private ActivityConfiBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout app,
      @NonNull LinearLayout cal, @NonNull LinearLayout com, @NonNull MaterialButton cop,
      @NonNull TextView cor, @NonNull LinearLayout ema, @NonNull LinearLayout log,
      @NonNull LinearLayout mas, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout pol, @NonNull ImageView reg, @NonNull TextView sub1,
      @NonNull TextView subm, @NonNull TextView subtitulo1, @NonNull TextView subtitulo2,
      @NonNull TextView subtitulo3, @NonNull TextView ta, @NonNull ImageView te,
      @NonNull ImageView teI, @NonNull ImageView tee, @NonNull ImageView tem, @NonNull ImageView tes,
      @NonNull ImageView teu, @NonNull TextView ti1, @NonNull TextView tim,
      @NonNull TextView titulo1, @NonNull TextView titulo2, @NonNull TextView titulo3,
      @NonNull TextView titulo4, @NonNull MaterialToolbar toolbar, @NonNull TextView ver) {
    this.rootView = rootView;
    this.app = app;
    this.cal = cal;
    this.com = com;
    this.cop = cop;
    this.cor = cor;
    this.ema = ema;
    this.log = log;
    this.mas = mas;
    this.nestedScrollView = nestedScrollView;
    this.pol = pol;
    this.reg = reg;
    this.sub1 = sub1;
    this.subm = subm;
    this.subtitulo1 = subtitulo1;
    this.subtitulo2 = subtitulo2;
    this.subtitulo3 = subtitulo3;
    this.ta = ta;
    this.te = te;
    this.teI = teI;
    this.tee = tee;
    this.tem = tem;
    this.tes = tes;
    this.teu = teu;
    this.ti1 = ti1;
    this.tim = tim;
    this.titulo1 = titulo1;
    this.titulo2 = titulo2;
    this.titulo3 = titulo3;
    this.titulo4 = titulo4;
    this.toolbar = toolbar;
    this.ver = ver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, which is the inflated layout root.
    return rootView;
  }

  @NonNull
  public static ActivityConfiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false: a given parent only supplies layout params.
    // Attaching is done by addView below, so bind still receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_confi, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the ID
    // that failed. A run in which every lookup succeeds returns from inside the block.
    missingId: {
      // Lookups run in this order, so when several views are missing, the error names the earliest
      // one here.
      id = R.id.app;
      AppBarLayout app = ViewBindings.findChildViewById(rootView, id);
      if (app == null) {
        break missingId;
      }

      id = R.id.cal;
      LinearLayout cal = ViewBindings.findChildViewById(rootView, id);
      if (cal == null) {
        break missingId;
      }

      id = R.id.com;
      LinearLayout com = ViewBindings.findChildViewById(rootView, id);
      if (com == null) {
        break missingId;
      }

      id = R.id.cop;
      MaterialButton cop = ViewBindings.findChildViewById(rootView, id);
      if (cop == null) {
        break missingId;
      }

      id = R.id.cor;
      TextView cor = ViewBindings.findChildViewById(rootView, id);
      if (cor == null) {
        break missingId;
      }

      id = R.id.ema;
      LinearLayout ema = ViewBindings.findChildViewById(rootView, id);
      if (ema == null) {
        break missingId;
      }

      id = R.id.log;
      LinearLayout log = ViewBindings.findChildViewById(rootView, id);
      if (log == null) {
        break missingId;
      }

      id = R.id.mas;
      LinearLayout mas = ViewBindings.findChildViewById(rootView, id);
      if (mas == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      // findChildViewById searches below rootView by ID. The view found must match the declared
      // type, or the assignment throws a ClassCastException.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pol;
      LinearLayout pol = ViewBindings.findChildViewById(rootView, id);
      if (pol == null) {
        break missingId;
      }

      id = R.id.reg;
      ImageView reg = ViewBindings.findChildViewById(rootView, id);
      if (reg == null) {
        break missingId;
      }

      id = R.id.sub1;
      TextView sub1 = ViewBindings.findChildViewById(rootView, id);
      if (sub1 == null) {
        break missingId;
      }

      id = R.id.subm;
      TextView subm = ViewBindings.findChildViewById(rootView, id);
      if (subm == null) {
        break missingId;
      }

      id = R.id.subtitulo1;
      TextView subtitulo1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitulo1 == null) {
        break missingId;
      }

      id = R.id.subtitulo2;
      TextView subtitulo2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitulo2 == null) {
        break missingId;
      }

      id = R.id.subtitulo3;
      TextView subtitulo3 = ViewBindings.findChildViewById(rootView, id);
      if (subtitulo3 == null) {
        break missingId;
      }

      id = R.id.ta;
      TextView ta = ViewBindings.findChildViewById(rootView, id);
      if (ta == null) {
        break missingId;
      }

      id = R.id.te;
      ImageView te = ViewBindings.findChildViewById(rootView, id);
      if (te == null) {
        break missingId;
      }

      id = R.id.teI;
      ImageView teI = ViewBindings.findChildViewById(rootView, id);
      if (teI == null) {
        break missingId;
      }

      id = R.id.tee;
      ImageView tee = ViewBindings.findChildViewById(rootView, id);
      if (tee == null) {
        break missingId;
      }

      id = R.id.tem;
      ImageView tem = ViewBindings.findChildViewById(rootView, id);
      if (tem == null) {
        break missingId;
      }

      id = R.id.tes;
      ImageView tes = ViewBindings.findChildViewById(rootView, id);
      if (tes == null) {
        break missingId;
      }

      id = R.id.teu;
      ImageView teu = ViewBindings.findChildViewById(rootView, id);
      if (teu == null) {
        break missingId;
      }

      id = R.id.ti1;
      TextView ti1 = ViewBindings.findChildViewById(rootView, id);
      if (ti1 == null) {
        break missingId;
      }

      id = R.id.tim;
      TextView tim = ViewBindings.findChildViewById(rootView, id);
      if (tim == null) {
        break missingId;
      }

      id = R.id.titulo1;
      TextView titulo1 = ViewBindings.findChildViewById(rootView, id);
      if (titulo1 == null) {
        break missingId;
      }

      id = R.id.titulo2;
      TextView titulo2 = ViewBindings.findChildViewById(rootView, id);
      if (titulo2 == null) {
        break missingId;
      }

      id = R.id.titulo3;
      TextView titulo3 = ViewBindings.findChildViewById(rootView, id);
      if (titulo3 == null) {
        break missingId;
      }

      id = R.id.titulo4;
      TextView titulo4 = ViewBindings.findChildViewById(rootView, id);
      if (titulo4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ver;
      TextView ver = ViewBindings.findChildViewById(rootView, id);
      if (ver == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded. The cast requires the layout root to be a
      // LinearLayout, and the arguments follow the lookup order above.
      return new ActivityConfiBinding((LinearLayout) rootView, app, cal, com, cop, cor, ema, log,
          mas, nestedScrollView, pol, reg, sub1, subm, subtitulo1, subtitulo2, subtitulo3, ta, te,
          teI, tee, tem, tes, teu, ti1, tim, titulo1, titulo2, titulo3, titulo4, toolbar, ver);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, and so from both inflate methods; no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
