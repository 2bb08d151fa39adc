/*
 * ViewPager adapter that inflates view_guide_finger for each FingerPage, filling the image, the
 * title, and the HTML content tinted with the given colour. The inflated layout serves as both the
 * page view and its key: isViewFromObject compares by identity, and destroyItem removes it from
 * the container.
 */
package com.seltevo.digital.chipactivation.presentation.ui.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.seltevo.digital.chipactivation.R;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {

    private Context mContext;

    private List<FingerPage> lsPage;
    private int color;
    public GuidePagerAdapter(Context context, List<FingerPage> lsPage, int color) {
        mContext = context;
        this.lsPage = lsPage;
        this.color = color;

    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        FingerPage item = lsPage.get(position);
        ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.view_guide_finger, collection, false);

        ImageView imv = layout.findViewById(R.id.imvGuide);
        TextView tvTitle = layout.findViewById(R.id.tvTitle);
        TextView tvContent = layout.findViewById(R.id.tvContent);

        imv.setBackground(item.getBackground());
        tvTitle.setText(item.getmTitle());
        // Content is an HTML format string taking the colour as RRGGBB hex (alpha stripped)
        tvContent.setText(Html.fromHtml(String.format(item.getmContent(), String.format("%X", color).substring(2))));
        collection.addView(layout);
        // The returned layout is the object the pager later passes to isViewFromObject and
        // destroyItem.
        return layout;
    }

    @Override
    public int getCount() {
        return lsPage.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object object) {
        collection.removeView((View) object);
    }

}
