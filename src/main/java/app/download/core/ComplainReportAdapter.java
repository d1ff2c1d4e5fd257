/*
 * Builds one TextView tag per complaint report item and gives the item at selectedIndex the
 * selected background, every other item the unselected one. Clicks go to a ReportTagClickListener
 * holding this adapter, the position and the item, and the last parent passed to getView is kept
 * in tagLayout.
 */
package app.download.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dl.leidian.loud.R;

import com.dl.leidian.loud.speaker.setting.bean.ComplainReportListBean;

import java.util.List;

public class ComplainReportAdapter extends SelectionModel<ComplainReportListBean.ComplainReportDetailBean> {

  public final Context context;
  public OnReportSelectedListener listener;

  /**
   * Starts at 0, so the first item is highlighted until another index is set.
   */
  public int selectedIndex = 0;
  public ViewGroup tagLayout;


  public ComplainReportAdapter(Context context, List<ComplainReportListBean.ComplainReportDetailBean> reports) {
    super(reports);
    this.context = context;
  }

  @Override
  public View getView(ViewGroup parent, int position, ComplainReportListBean.ComplainReportDetailBean item) {
    tagLayout = parent;
    // attachToRoot is false, so the view comes back unattached and parent only supplies layout
    // params.
    TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_comlain_report, parent, false);
    view.setText(item.getContent());
    view.setBackgroundResource(position == selectedIndex ? R.drawable.shape_help_tab_select : R.drawable.shape_help_tab_unselect);
    view.setOnClickListener(new ReportTagClickListener(this, position, item));
    return view;
  }

  public interface OnReportSelectedListener {
    void onReportSelected(ComplainReportListBean.ComplainReportDetailBean report);
  }
}
