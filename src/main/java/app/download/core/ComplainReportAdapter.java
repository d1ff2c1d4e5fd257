package app.download.core;

import android.content.Context;

import com.dl.leidian.loud.speaker.setting.bean.ComplainReportListBean;

import java.util.List;

public class ComplainReportAdapter extends SelectionModel<ComplainReportListBean.ComplainReportDetailBean> {

  public final Context context;
  public OnReportSelectedListener listener;

  public int selectedIndex = 0;


  public ComplainReportAdapter(Context context, List<ComplainReportListBean.ComplainReportDetailBean> reports) {
    super(reports);
    this.context = context;
  }

  public interface OnReportSelectedListener {
    void onReportSelected(ComplainReportListBean.ComplainReportDetailBean report);
  }
}
