/*
 * Inflates or wraps the dialog_page_way layout and exposes its seven views: a title TextView and
 * three RelativeLayouts (horizontal, none, vertical), each paired with an ImageView whose id adds
 * a _yes suffix. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves every id and builds the binding only if all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class DialogPageWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dlSetPageWayTitle;

  @NonNull
  public final RelativeLayout setPageWayHorizontal;

  @NonNull
  public final ImageView setPageWayHorizontalYes;

  @NonNull
  public final RelativeLayout setPageWayNone;

  @NonNull
  public final ImageView setPageWayNoneYes;

  @NonNull
  public final RelativeLayout setPageWayVertical;

  @NonNull
  public final ImageView setPageWayVerticalYes;

  /**
   * Only bind calls this private constructor, after every argument has been checked non-null.
   */
  private DialogPageWayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dlSetPageWayTitle, @NonNull RelativeLayout setPageWayHorizontal,
      @NonNull ImageView setPageWayHorizontalYes, @NonNull RelativeLayout setPageWayNone,
      @NonNull ImageView setPageWayNoneYes, @NonNull RelativeLayout setPageWayVertical,
      @NonNull ImageView setPageWayVerticalYes) {
    this.rootView = rootView;
    this.dlSetPageWayTitle = dlSetPageWayTitle;
    this.setPageWayHorizontal = setPageWayHorizontal;
    this.setPageWayHorizontalYes = setPageWayHorizontalYes;
    this.setPageWayNone = setPageWayNone;
    this.setPageWayNoneYes = setPageWayNoneYes;
    this.setPageWayVertical = setPageWayVertical;
    this.setPageWayVerticalYes = setPageWayVerticalYes;
  }

  /**
   * Returns the view passed to bind, so it is the inflated layout root when the binding was built
   * via inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPageWayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPageWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the root rather than the parent; attaching happens below via
    // addView, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_page_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPageWayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so after a break it holds the id that failed. Lookups
    // run in field order: if set_page_way_none is absent, the horizontal pair is found first and
    // the exception names set_page_way_none.
    missingId: {
      id = R.id.dl_set_page_way_title;
      TextView dlSetPageWayTitle = rootView.findViewById(id);
      if (dlSetPageWayTitle == null) {
        break missingId;
      }

      id = R.id.set_page_way_horizontal;
      RelativeLayout setPageWayHorizontal = rootView.findViewById(id);
      if (setPageWayHorizontal == null) {
        break missingId;
      }

      id = R.id.set_page_way_horizontal_yes;
      ImageView setPageWayHorizontalYes = rootView.findViewById(id);
      if (setPageWayHorizontalYes == null) {
        break missingId;
      }

      id = R.id.set_page_way_none;
      RelativeLayout setPageWayNone = rootView.findViewById(id);
      if (setPageWayNone == null) {
        break missingId;
      }

      id = R.id.set_page_way_none_yes;
      ImageView setPageWayNoneYes = rootView.findViewById(id);
      if (setPageWayNoneYes == null) {
        break missingId;
      }

      id = R.id.set_page_way_vertical;
      RelativeLayout setPageWayVertical = rootView.findViewById(id);
      if (setPageWayVertical == null) {
        break missingId;
      }

      id = R.id.set_page_way_vertical_yes;
      ImageView setPageWayVerticalYes = rootView.findViewById(id);
      if (setPageWayVerticalYes == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout; it runs only
      // after all seven views were found.
      return new DialogPageWayBinding((LinearLayout) rootView, dlSetPageWayTitle,
          setPageWayHorizontal, setPageWayHorizontalYes, setPageWayNone, setPageWayNoneYes,
          setPageWayVertical, setPageWayVerticalYes);
    }
    // getResourceName yields a readable name, such as one ending in set_page_way_none, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
