/*
 * Click handler for one tag in the complaint-report list. It records the tag's position as the
 * adapter's selection and refreshes the tag layout. It then passes the tag's detail bean to the
 * adapter's listener.
 */
package app.download.core;

import android.view.View;

import com.dl.leidian.loud.speaker.setting.bean.ComplainReportListBean;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ReportTagClickListener implements android.view.View.OnClickListener {
    public final int position;
    public final ComplainReportAdapter holder;
    public final ComplainReportListBean.ComplainReportDetailBean detail;

    public ReportTagClickListener(ComplainReportAdapter holder, int position, ComplainReportListBean.ComplainReportDetailBean element) {
        this.holder = holder;
        this.position = position;
        this.detail = element;
    }

    @Override
    public void onClick(View view) {
        // The selection is stored before the refresh, so a redraw can use the new index.
        holder.selectedIndex = position;
        // Without a tag layout the refresh is skipped, but the selection and the listener call
        // still happen.
        if (holder.tagLayout != null) {
            ((TagFlowLayout) holder.tagLayout).h.clear();
            ((TagFlowLayout) holder.tagLayout).b();
        }
        // The listener is optional; without it, the click only changes the selection.
        if (holder.listener != null) {
            holder.listener.onReportSelected(detail);
        }
    }
}
