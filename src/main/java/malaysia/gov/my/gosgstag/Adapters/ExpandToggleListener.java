package malaysia.gov.my.gosgstag.Adapters;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import malaysia.gov.my.gosgstag.R;

class ExpandToggleListener implements View.OnClickListener {
    final ServicesAdapter adapter;
    final ServicesAdapter.ServiceItemHolder holder;

    ExpandToggleListener(ServicesAdapter adapter, ServicesAdapter.ServiceItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // A collapsed panel fades in and opens; any other state collapses it. The
        // arrow icon turns to 270 degrees when open and 90 when closed.
        if (holder.scrollLay.getVisibility() == View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(adapter.context, R.anim.fade_in_expand);
            holder.scrollLay.startAnimation(animation);
            holder.scrollLay.setVisibility(View.VISIBLE);
            holder.iconImg.setRotation(270);
        } else {
            holder.scrollLay.setVisibility(View.GONE);
            holder.iconImg.setRotation(90);
        }
    }
}
