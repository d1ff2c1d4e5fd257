/*
 * Builds a TagFlowLayout from three reason beans through ComplainReportAdapter and records each
 * bean the adapter's listener receives. It then clicks the third tag and checks the selected
 * index, the single callback with that same bean, and the tag count.
 */
package app.download.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.widget.TextView;

import com.dl.leidian.loud.speaker.setting.bean.ComplainReportListBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The complaint page's reasons: a tapped reason becomes the selected one and is handed to the page
@RunWith(RobolectricTestRunner.class)
public class ComplainReportAdapterTest {

    @Test
    public void tappingAReasonSelectsItAndReportsIt() {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<ComplainReportListBean.ComplainReportDetailBean> reasons = new ArrayList<>();
        reasons.add(new ComplainReportListBean.ComplainReportDetailBean("a"));
        reasons.add(new ComplainReportListBean.ComplainReportDetailBean("b"));
        reasons.add(new ComplainReportListBean.ComplainReportDetailBean("c"));
        ComplainReportAdapter adapter = new ComplainReportAdapter(app, reasons);
        List<ComplainReportListBean.ComplainReportDetailBean> picked = new ArrayList<>();
        // The method reference collects every bean handed on, so both the number of calls and the
        // bean's identity can be checked.
        adapter.listener = picked::add;
        TagFlowLayout layout = new TagFlowLayout(app);
        layout.setAdapter(adapter);
        assertEquals(3, layout.getChildCount());
        assertEquals("b", ((TextView) layout.getChildAt(1)).getText().toString());

        // Child index 2 is the third reason, "c".
        layout.getChildAt(2).performClick();

        assertEquals(2, adapter.selectedIndex);
        assertEquals(1, picked.size());
        // assertSame proves the listener gets the list's own object, not an equal copy.
        assertSame(reasons.get(2), picked.get(0));
        // the tags are built again, still one for each reason
        assertEquals(3, layout.getChildCount());
    }
}
