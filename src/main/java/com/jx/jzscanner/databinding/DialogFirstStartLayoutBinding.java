/*
 * Wraps the layout R.layout.dialog_first_start_layout: the static factories either inflate it or
 * accept an already inflated view. Both inflate overloads end in bind, so every route to an
 * instance passes the same checks. bind looks up twenty required child views by ID and hands them
 * to the private constructor. A missing view stops the lookups and raises a NullPointerException
 * naming its resource ID, and a root that is not a LinearLayout fails the cast instead. Callers
 * read the public final fields and take the root from getRoot().
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class DialogFirstStartLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot(); it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStartCancel;

  @NonNull
  public final Button btnStartCertain;

  @NonNull
  public final TextView content1;

  /**
   * Bound to R.id.content_1, while content1 above comes from R.id.content1, so the field name does
   * not mirror the ID spelling.
   */
  @NonNull
  public final TextView content11;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView content3;

  /**
   * Bound to R.id.content_3; content3 is the separate view with ID R.id.content3.
   */
  @NonNull
  public final TextView content31;

  @NonNull
  public final TextView content4;

  @NonNull
  public final TextView content5;

  @NonNull
  public final TextView content6;

  @NonNull
  public final TextView content7;

  @NonNull
  public final TextView contentHead;

  @NonNull
  public final TextView head1;

  @NonNull
  public final TextView head2;

  @NonNull
  public final TextView head3;

  @NonNull
  public final TextView head4;

  @NonNull
  public final TextView head5;

  @NonNull
  public final TextView head6;

  @NonNull
  public final TextView head7;

  @NonNull
  public final ScrollView scContent;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so no field here is
   * ever null.
   */
  private DialogFirstStartLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStartCancel, @NonNull Button btnStartCertain, @NonNull TextView content1,
      @NonNull TextView content11, @NonNull TextView content2, @NonNull TextView content3,
      @NonNull TextView content31, @NonNull TextView content4, @NonNull TextView content5,
      @NonNull TextView content6, @NonNull TextView content7, @NonNull TextView contentHead,
      @NonNull TextView head1, @NonNull TextView head2, @NonNull TextView head3,
      @NonNull TextView head4, @NonNull TextView head5, @NonNull TextView head6,
      @NonNull TextView head7, @NonNull ScrollView scContent) {
    this.rootView = rootView;
    this.btnStartCancel = btnStartCancel;
    this.btnStartCertain = btnStartCertain;
    this.content1 = content1;
    this.content11 = content11;
    this.content2 = content2;
    this.content3 = content3;
    this.content31 = content31;
    this.content4 = content4;
    this.content5 = content5;
    this.content6 = content6;
    this.content7 = content7;
    this.contentHead = contentHead;
    this.head1 = head1;
    this.head2 = head2;
    this.head3 = head3;
    this.head4 = head4;
    this.head5 = head5;
    this.head6 = head6;
    this.head7 = head7;
    this.scContent = scContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstStartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout parameters for the root,
    // and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstStartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout parameters,
    // and attaching is done by hand below so bind still gets the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_first_start_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent there throws before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstStartLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several IDs are absent, only the first in this
      // sequence is reported.
      id = R.id.btn_start_cancel;
      Button btnStartCancel = rootView.findViewById(id);
      if (btnStartCancel == null) {
        break missingId;
      }

      id = R.id.btn_start_certain;
      Button btnStartCertain = rootView.findViewById(id);
      if (btnStartCertain == null) {
        break missingId;
      }

      id = R.id.content1;
      TextView content1 = rootView.findViewById(id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content_1;
      TextView content11 = rootView.findViewById(id);
      if (content11 == null) {
        break missingId;
      }

      id = R.id.content_2;
      TextView content2 = rootView.findViewById(id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content3;
      TextView content3 = rootView.findViewById(id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.content_3;
      TextView content31 = rootView.findViewById(id);
      if (content31 == null) {
        break missingId;
      }

      id = R.id.content_4;
      TextView content4 = rootView.findViewById(id);
      if (content4 == null) {
        break missingId;
      }

      id = R.id.content_5;
      TextView content5 = rootView.findViewById(id);
      if (content5 == null) {
        break missingId;
      }

      id = R.id.content_6;
      TextView content6 = rootView.findViewById(id);
      if (content6 == null) {
        break missingId;
      }

      id = R.id.content_7;
      TextView content7 = rootView.findViewById(id);
      if (content7 == null) {
        break missingId;
      }

      id = R.id.contentHead;
      TextView contentHead = rootView.findViewById(id);
      if (contentHead == null) {
        break missingId;
      }

      id = R.id.head_1;
      TextView head1 = rootView.findViewById(id);
      if (head1 == null) {
        break missingId;
      }

      id = R.id.head_2;
      TextView head2 = rootView.findViewById(id);
      if (head2 == null) {
        break missingId;
      }

      id = R.id.head_3;
      TextView head3 = rootView.findViewById(id);
      if (head3 == null) {
        break missingId;
      }

      id = R.id.head_4;
      TextView head4 = rootView.findViewById(id);
      if (head4 == null) {
        break missingId;
      }

      id = R.id.head_5;
      TextView head5 = rootView.findViewById(id);
      if (head5 == null) {
        break missingId;
      }

      id = R.id.head_6;
      TextView head6 = rootView.findViewById(id);
      if (head6 == null) {
        break missingId;
      }

      id = R.id.head_7;
      TextView head7 = rootView.findViewById(id);
      if (head7 == null) {
        break missingId;
      }

      id = R.id.sc_content;
      ScrollView scContent = rootView.findViewById(id);
      if (scContent == null) {
        break missingId;
      }

      // If all twenty views are found but rootView is not a LinearLayout, this cast throws
      // ClassCastException rather than the missing-ID error.
      return new DialogFirstStartLayoutBinding((LinearLayout) rootView, btnStartCancel,
          btnStartCertain, content1, content11, content2, content3, content31, content4, content5,
          content6, content7, contentHead, head1, head2, head3, head4, head5, head6, head7,
          scContent);
    }
    // id still holds the ID of the failed lookup. For example, if only head_3 is absent, the block
    // is left at that check and the message ends with the full resource name of head_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
