/*
 * Connects EditingRoomActivity to its layout. The constructor looks up each required view in
 * source and stores it in the matching field of target. It then attaches a debouncing click
 * listener to the addroom view that calls target.addRoom. unbind runs the base unbind and then
 * clears every field and the listener, so the activity no longer holds these views.
 */
package com.melreza.budget.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melreza.budget.R;

public class EditingRoomActivity_ViewBinding<T extends EditingRoomActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the addroom view so unbind can remove its listener.
   */
  private View view2131558561;

  public EditingRoomActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must contain all nine views.
    target.mainArea = Utils.findRequiredViewAsType(source, R.id.main_area, "field 'mainArea'", EditText.class);
    target.secondArea = Utils.findRequiredViewAsType(source, R.id.time_area, "field 'secondArea'", EditText.class);
    target.guestArea = Utils.findRequiredViewAsType(source, R.id.guest_area, "field 'guestArea'", EditText.class);
    target.hallArea = Utils.findRequiredViewAsType(source, R.id.hall_area, "field 'hallArea'", EditText.class);
    target.kitchenArea = Utils.findRequiredViewAsType(source, R.id.kitchen_area, "field 'kitchenArea'", EditText.class);
    target.toiletArea = Utils.findRequiredViewAsType(source, R.id.who_area, "field 'toiletArea'", EditText.class);
    target.balconyArea = Utils.findRequiredViewAsType(source, R.id.balcony_area, "field 'balconyArea'", EditText.class);
    target.otherArea = Utils.findRequiredViewAsType(source, R.id.other_area, "field 'otherArea'", EditText.class);
    target.roomArea = Utils.findRequiredViewAsType(source, R.id.room_area, "field 'roomArea'", TextView.class);
    view2131558561 = Utils.findRequiredView(source, R.id.addroom, "method 'addRoom'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not open
    // NewRoomActivity twice.
    view2131558561.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRoom(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is kept in a local variable so the clearing below does not depend on this.target
    // after the base unbind has run.
    T target = this.target;

     super.unbind();
    target.mainArea = null;
    target.secondArea = null;
    target.guestArea = null;
    target.hallArea = null;
    target.kitchenArea = null;
    target.toiletArea = null;
    target.balconyArea = null;
    target.otherArea = null;
    target.roomArea = null;

    // The listener is removed first so the view no longer refers back to the activity, and then
    // the reference is dropped.
    view2131558561.setOnClickListener(null);
    view2131558561 = null;

  }
}
