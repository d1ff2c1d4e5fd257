/*
 * Finds, in an activity's content view tree, the first TextView whose content description equals a
 * fixed marker string, and returns that view's top edge in screen coordinates. It returns -1 when
 * the activity is null or finishing, the content view is not a ViewGroup, or no view matches.
 */
package com.kwad.components.ad.reward.locator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.download.core.StringHelper;

public final class MarkedTextViewLocator {
   // Screen Y of the first marked TextView in the activity's content view, or -1 if none is found
   public static int getMarkedTextViewTop(Activity activity) {
      if(activity != null && !activity.isFinishing()) {
         View contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
         if(contentView instanceof ViewGroup) {
            TextView markedView = findMarkedTextView((ViewGroup) contentView);
            if(markedView != null) {
               return getTopOnScreen(markedView);
            }
         }
      }
      return -1;
   }

   // A TextView is marked when its content description matches the expected marker text
   public static boolean isMarkedTextView(TextView view) {
      if(view != null) {
         CharSequence contentDescription = view.getContentDescription();
         // equals is called on the marker string, so a null content description gives false
         // instead of throwing.
         if(StringHelper.getString("").equals(contentDescription)) {
            return true;
         }
      }
      return false;
   }

   @SuppressLint("InternalInsetResource")
   public static int getTopOnScreen(TextView view) {
      if(view == null) {
         return -1;
      }
      int[] location = new int[2];
      view.getLocationOnScreen(location);
      // Index 1 of the getLocationOnScreen result is the y coordinate of the view's top-left
      // corner.
      return location[1];
   }

   // Depth-first search for the first marked TextView
   public static TextView findMarkedTextView(ViewGroup group) {
      if(group == null) {
         return null;
      }
      int childCount = group.getChildCount();
      for(int i = 0; i < childCount; i++) {
         View child = group.getChildAt(i);
         // The search is pre-order in child index order: a nested group is searched fully before
         // its later siblings, so the first match in that order wins.
         if(child instanceof ViewGroup) {
            TextView found = findMarkedTextView((ViewGroup) child);
            if(found != null) {
               return found;
            }
         } else if(child instanceof TextView) {
            TextView textView = (TextView) child;
            if(isMarkedTextView(textView)) {
               return textView;
            }
         }
      }
      return null;
   }
}
