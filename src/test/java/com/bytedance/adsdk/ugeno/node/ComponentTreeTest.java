package com.bytedance.adsdk.ugeno.node;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Each child's own name picks its branch: a named child is built, a nameless one is looked up as a tab
@RunWith(RobolectricTestRunner.class)
public class ComponentTreeTest {

    @Test
    public void childrenOfDifferentKindsTakeTheirOwnBranch() throws Exception {
        JSONArray children = new JSONArray().put(new JSONObject().put("", "text")).put(new JSONObject());
        JSONObject style = new JSONObject().put("", new JSONObject().put("", children));

        ComponentTree tree = new ComponentTree(style, new JSONObject());
        List<ComponentTree.TreeNode> built = tree.getRootNode().getChildren().get(0).getChildren();

        assertEquals(1, built.size());
        assertEquals("text", built.get(0).getTag());
    }
}
