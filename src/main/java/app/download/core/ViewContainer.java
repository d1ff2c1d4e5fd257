package app.download.core;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewContainer extends ViewAttacher {

    public final View view;
    public final AdTemplate2.Listener callback;

    public ViewContainer(@Nullable View view, @NotNull AdTemplate2.Listener callback) {
        super();
        KotlinChecks.checkArgumentNotNull(callback, StringHelper.getString(StringHelper.getString("surf:surf-zv1I7Dss73WC/FCuY2KCfnpvJkASHjetrmqc0/h8/Dn5tQ7lMxX9AIimt6gmo4pdpF7Foed1LbEMzeZNdd0poA==")));
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void attach(@Nullable ViewGroup container) {
        if (container == null || view == null) {
            callback.onError(StringHelper.getString(StringHelper.getString("surf:surf-YwgJpagikci6bCU1hmSTPRbKR/Vd9QkqlQ9IRMO9yqsKM/GZqJeqH/mWplQyeYtNiWhxfR/QraHOPeNGkWcapn5PWy5YvPWdg2xgg6TtgXs=")));
            return;
        }

        container.removeAllViews();
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(view);
        DebugLog2.info(StringHelper.getString(StringHelper.getString("surf:surf-pi8RXLYVLd/0otWHrcX7yapUSs6voyWfdKUDuf0IqfsrhP9Fa2GkiJoDq3jHn53jR6dlKOdzO3Sn9MbosNV99A==")));
    }
}
