/*
 * Shows a list of title and description pairs for one download, found through the long id in the
 * launching intent. If the AppDetailInfoManager singleton holds no details for that id, the
 * activity finishes without building any views. open() puts the id into the intent. onCreate
 * fetches the stored AppDetailInfo and copies its ad id and pair list into fields.
 * PermissionAdapter reads that same list to fill the rows. Pressing the system back key reports
 * the ad id through AdUtils before the activity closes.
 */
package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bytedance.gromore.R;

import java.util.List;

import app.download.core.AdUtils;
import app.download.support.AppDetailInfo;
import app.download.support.AppDetailInfoManager;
import app.download.support.BackClickListener;
import app.download.support.DownloadClickListener;
import app.download.core.NotifyHelper;
import app.download.core.StringHelper;

public class AppDetailInfoActivity extends Activity {
    public ListView permissionList;
    public TextView emptyView;
    public LinearLayout downloadButton;
    public ImageView backButton;

    /**
     * Filled in onCreate from the stored details and read by PermissionAdapter on every row; first
     * is shown as the title and second as the description.
     */
    public List<Pair<String, String>> permissionInfos;
    public long adId;
    public long downloadId;

    /**
     * The extra key written here must match the one onCreate reads, because a missing extra there
     * silently becomes id 0.
     */
    public static void open(Activity activity, long downloadId) {
        Intent intent = new Intent(activity, AppDetailInfoActivity.class);
        intent.putExtra(StringHelper.getString(""), downloadId);
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Uses adId, which stays 0 when onCreate found no stored details for the id.
        AdUtils.reportFailure(StringHelper.getString(""), adId);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ttdownloader_activity_app_detail_info);
        boolean noData = false;
        // A missing extra defaults to 0, which is then looked up like any other id.
        downloadId = getIntent().getLongExtra(StringHelper.getString(""), 0);
        AppDetailInfo callBackData = AppDetailInfoManager.getInstance().get(downloadId);
        if (callBackData != null) {
            adId = callBackData.adId;
            permissionInfos = callBackData.permissions;
        } else {
            noData = true;
        }
        // Without details the activity is finished, and none of the views, adapters or click
        // listeners below are set up.
        if (noData) {
            NotifyHelper.finishActivity(this);
        } else {
            backButton = (ImageView) findViewById(R.id.iv_detail_back);
            emptyView = (TextView) findViewById(R.id.tv_empty);

            permissionList = (ListView) findViewById(R.id.permission_list);
            downloadButton = (LinearLayout) findViewById(R.id.ll_download);

            // An empty list hides the ListView and shows the empty-state text instead, so no
            // adapter is attached in that case.
            if (permissionInfos.isEmpty()) {
                permissionList.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                permissionList.setAdapter(new PermissionAdapter());
            }

            backButton.setOnClickListener(new BackClickListener(this));
            downloadButton.setOnClickListener(new DownloadClickListener(this));
        }

    }

    /**
     * Row count, items and ids all come straight from permissionInfos, and a row's id is just its
     * position.
     */
    public class PermissionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return permissionInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return permissionInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A row is inflated only when no recycled view is offered; the holder stored as the
            // view's tag avoids repeating the findViewById lookups when a row is reused.
            if (convertView == null) {
                convertView = View.inflate(AppDetailInfoActivity.this, R.layout.ttdownloader_item_permission, null);
                viewHolder = new ViewHolder();
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_permission_title);
                viewHolder.descriptionView = (TextView) convertView.findViewById(R.id.tv_permission_description);
                viewHolder.dashLine = convertView.findViewById(R.id.dash_line);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.titleView.setText(permissionInfos.get(position).first);
            viewHolder.descriptionView.setText(permissionInfos.get(position).second);
            // Only the final row hides its dashed divider; for example, with 3 pairs only position
            // 2 does.
            if (position == getCount() - 1) {
                viewHolder.dashLine.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    /**
     * Holds the three views of one inflated row, attached to that row as its tag.
     */
    public static class ViewHolder {
        public TextView titleView;
        public TextView descriptionView;
        public View dashLine;

    }

}
