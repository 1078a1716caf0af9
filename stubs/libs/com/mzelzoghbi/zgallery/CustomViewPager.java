// Stand-in for ZGallery, which no registry here serves: only the members this app calls.
// The app uses it only as the type of its gallery's pager, so it is a plain ViewPager.
package com.mzelzoghbi.zgallery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
