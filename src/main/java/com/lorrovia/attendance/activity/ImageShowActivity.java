/*
 * Previews one attached image full screen. initData reads the path from the "AttachFilePath"
 * extra, and loadData wraps it in a one-item list for PhotoPagerAdapter on a PhotoViewPager, with
 * this activity listening for page changes. A toast shown while the layout is set tells the user
 * that a tap closes the preview.
 */
package com.lorrovia.attendance.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.adapter.PhotoPagerAdapter;
import com.lorrovia.attendance.common.ActivityStack;
import com.lorrovia.attendance.util.ToastUtil;
import com.lorrovia.attendance.view.PhotoImageView;
import com.lorrovia.attendance.view.PhotoViewPager;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/*
 * 作用: 显示图片的Activity  图片的加载和预览
 *      实现了ViewPager 的滑动监听
 * */
public class ImageShowActivity extends BaseActivity implements OnPageChangeListener {
    private String filePath;

    @ViewInject(R.id.image_show_page_view)
    PhotoViewPager pager;

    @Override
    public void setupLayout() {
        setContentView(R.layout.activity_image_show);
        ToastUtil.show(activity, "单击关闭预览图片");
    }

    @Override
    public void initData() {
        // Throws if the intent carries no extras, so callers must supply "AttachFilePath".
        filePath = getIntent().getExtras().getString("AttachFilePath");
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        List<String> forms = new ArrayList<String>();
        forms.add(filePath);
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, forms);
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        try {
            // getChildAt works on child view positions, and any missing neighbour or failed cast
            // is swallowed; with a single page, both neighbours are absent.
            PhotoImageView photoImageView = (PhotoImageView) pager.getChildAt(position - 1);
            photoImageView.mAttacher.update();
        } catch (Exception e) {
        }
        try {
            PhotoImageView photoImageView = (PhotoImageView) pager.getChildAt(position + 1);
            photoImageView.mAttacher.update();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Finishes through ActivityStack, then lets the default handler see the key as well.
            ActivityStack.getInstance().finishActivity(activity);
        }
        return super.onKeyDown(keyCode, event);
    }
}
