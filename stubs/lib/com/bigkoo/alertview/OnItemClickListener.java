// Stand-in for AlertView (not served): told which button of an AlertView was pressed:
// -1 for the cancel button, 0.. for the other buttons in the order given.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
