/*
 * Wires the room-type screen's fifteen TextViews into the activity. The constructor looks up each
 * view in the source hierarchy, stores it in the target's field, keeps its own reference to it,
 * and attaches a debounced click listener that forwards to the target's handler for that group.
 * unbind undoes this in two passes: it first nulls the target's fields, then detaches every
 * listener and drops the private references. unbind must follow the constructor and run only once,
 * because a second call would dereference view fields it has already set to null.
 */
package com.melreza.budget.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melreza.budget.R;

/**
 * Binds fifteen TextViews on the target and routes their clicks to five handlers: room1 to room6
 * go to roomClick, hall1 and hall2 to hallClick, kitchen1 and kitchen2 to kitchenClick, toilet1 and
 * toilet2 to toiletClick, and balcony1 to balcony3 to balconyClick.
 */
public class SelectRoomTypeActivity_ViewBinding<T extends SelectRoomTypeActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove this view's click listener; the other fourteen private view
   * fields below serve the same purpose for their own views.
   */
  private View room1View;

  private View room2View;

  private View room3View;

  private View room4View;

  private View room5View;

  private View room6View;

  private View hall1View;

  private View hall2View;

  private View kitchen1View;

  private View kitchen2View;

  private View toilet1View;

  private View toilet2View;

  private View balcony1View;

  private View balcony2View;

  private View balcony3View;

  public SelectRoomTypeActivity_ViewBinding(final T target, View source) {
    // The base binding binds its views first, and this class then adds its own.
    super(target, source);

    // One local is reused for all fifteen lookups, and each block copies it into its own field
    // before the next lookup overwrites it, so each listener lands on the view its block just
    // found.
    View view;
    // findRequiredView throws an IllegalStateException quoting this description when the layout
    // has no room1. A layout that drops an id therefore fails when the screen opens, not on the
    // first click.
    view = Utils.findRequiredView(source, R.id.room1, "field 'room1' and method 'roomClick'");
    // castView fails in the same way if the view is not a TextView; the id is passed again only
    // for the error message.
    target.room1 = Utils.castView(view, R.id.room1, "field 'room1'", TextView.class);
    room1View = view;
    // The debouncing listener ignores clicks that arrive before its re-enable step, posted to the
    // main thread, has run, so a quick double tap reaches roomClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked View to roomClick's parameter type and throws, naming these
        // methods, on a mismatch. The handler gets the clicked view itself, so one method can tell
        // room1 through room6 apart.
        target.roomClick(Utils.castParam(p0, "doClick", 0, "roomClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.room2, "field 'room2' and method 'roomClick'");
    target.room2 = Utils.castView(view, R.id.room2, "field 'room2'", TextView.class);
    room2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.roomClick(Utils.castParam(p0, "doClick", 0, "roomClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.room3, "field 'room3' and method 'roomClick'");
    target.room3 = Utils.castView(view, R.id.room3, "field 'room3'", TextView.class);
    room3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.roomClick(Utils.castParam(p0, "doClick", 0, "roomClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.room4, "field 'room4' and method 'roomClick'");
    target.room4 = Utils.castView(view, R.id.room4, "field 'room4'", TextView.class);
    room4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.roomClick(Utils.castParam(p0, "doClick", 0, "roomClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.room5, "field 'room5' and method 'roomClick'");
    target.room5 = Utils.castView(view, R.id.room5, "field 'room5'", TextView.class);
    room5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.roomClick(Utils.castParam(p0, "doClick", 0, "roomClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.room6, "field 'room6' and method 'roomClick'");
    target.room6 = Utils.castView(view, R.id.room6, "field 'room6'", TextView.class);
    room6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.roomClick(Utils.castParam(p0, "doClick", 0, "roomClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.hall1, "field 'hall1' and method 'hallClick'");
    target.hall1 = Utils.castView(view, R.id.hall1, "field 'hall1'", TextView.class);
    hall1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hallClick(Utils.castParam(p0, "doClick", 0, "hallClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.hall2, "field 'hall2' and method 'hallClick'");
    target.hall2 = Utils.castView(view, R.id.hall2, "field 'hall2'", TextView.class);
    hall2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hallClick(Utils.castParam(p0, "doClick", 0, "hallClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.kitchen1, "field 'kitchen1' and method 'kitchenClick'");
    target.kitchen1 = Utils.castView(view, R.id.kitchen1, "field 'kitchen1'", TextView.class);
    kitchen1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kitchenClick(Utils.castParam(p0, "doClick", 0, "kitchenClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.kitchen2, "field 'kitchen2' and method 'kitchenClick'");
    target.kitchen2 = Utils.castView(view, R.id.kitchen2, "field 'kitchen2'", TextView.class);
    kitchen2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kitchenClick(Utils.castParam(p0, "doClick", 0, "kitchenClick", 0));
      }
    });
    // Both toilet views share toiletClick.
    view = Utils.findRequiredView(source, R.id.who1, "field 'toilet1' and method 'toiletClick'");
    // The toilet fields bind to the ids who1 and who2, not to toilet-named ids, so renaming either
    // layout id means changing both its lookup and its cast here.
    target.toilet1 = Utils.castView(view, R.id.who1, "field 'toilet1'", TextView.class);
    toilet1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toiletClick(Utils.castParam(p0, "doClick", 0, "toiletClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.who2, "field 'toilet2' and method 'toiletClick'");
    target.toilet2 = Utils.castView(view, R.id.who2, "field 'toilet2'", TextView.class);
    toilet2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toiletClick(Utils.castParam(p0, "doClick", 0, "toiletClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.balcony1, "field 'balcony1' and method 'balconyClick'");
    target.balcony1 = Utils.castView(view, R.id.balcony1, "field 'balcony1'", TextView.class);
    balcony1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.balconyClick(Utils.castParam(p0, "doClick", 0, "balconyClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.balcony2, "field 'balcony2' and method 'balconyClick'");
    target.balcony2 = Utils.castView(view, R.id.balcony2, "field 'balcony2'", TextView.class);
    balcony2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.balconyClick(Utils.castParam(p0, "doClick", 0, "balconyClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.balcony3, "field 'balcony3' and method 'balconyClick'");
    target.balcony3 = Utils.castView(view, R.id.balcony3, "field 'balcony3'", TextView.class);
    balcony3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.balconyClick(Utils.castParam(p0, "doClick", 0, "balconyClick", 0));
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind runs, so the clearing below does not
    // depend on what the base class does with this.target.
    T target = this.target;

    // The base binding is released first, in the same order in which the constructor bound.
    super.unbind();

    // After this, any activity code that reads room1 through balcony3 sees null, so such code must
    // not run after unbind.
    target.room1 = null;
    target.room2 = null;
    target.room3 = null;
    target.room4 = null;
    target.room5 = null;
    target.room6 = null;
    target.hall1 = null;
    target.hall2 = null;
    target.kitchen1 = null;
    target.kitchen2 = null;
    target.toilet1 = null;
    target.toilet2 = null;
    target.balcony1 = null;
    target.balcony2 = null;
    target.balcony3 = null;

    // Each anonymous listener holds the final target, so removing it stops a view that outlives
    // this binding from keeping the activity reachable. The private reference is then dropped as
    // well.
    room1View.setOnClickListener(null);
    room1View = null;
    room2View.setOnClickListener(null);
    room2View = null;
    room3View.setOnClickListener(null);
    room3View = null;
    room4View.setOnClickListener(null);
    room4View = null;
    room5View.setOnClickListener(null);
    room5View = null;
    room6View.setOnClickListener(null);
    room6View = null;
    hall1View.setOnClickListener(null);
    hall1View = null;
    hall2View.setOnClickListener(null);
    hall2View = null;
    kitchen1View.setOnClickListener(null);
    kitchen1View = null;
    kitchen2View.setOnClickListener(null);
    kitchen2View = null;
    toilet1View.setOnClickListener(null);
    toilet1View = null;
    toilet2View.setOnClickListener(null);
    toilet2View = null;
    balcony1View.setOnClickListener(null);
    balcony1View = null;
    balcony2View.setOnClickListener(null);
    balcony2View = null;
    balcony3View.setOnClickListener(null);
    balcony3View = null;
  }
}
