/*
 * Builds a bottom-anchored action sheet with rounded corners entirely in code, with no layout
 * resource. It shows a header line containing the current network type, a right-aligned text, and
 * two centered text buttons stacked below. The three public listener fields are read only inside
 * onCreate, which Android runs when the dialog is first created or shown. Callers must therefore
 * assign them before showing the dialog, because later assignments never reach the views. The
 * right-aligned header text is wired to cancelListener, and the back key cannot cancel the dialog.
 */
package com.zx.network;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.StringDecoder;

public class ActionSheetDialog extends Dialog {
   
  /**
   * Handler for the first button; if it is left null, that text view gets no click handler and
   * taps on it do nothing.
   */
  public View.OnClickListener confirmListener;
  public View.OnClickListener optionListener;
  public View.OnClickListener cancelListener;
  
  public ActionSheetDialog(Context context) {
    super(context);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before setContentView further down, because requesting a window feature after
    // content is set throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    
    Context context = getContext();
    
    // 设置对话框的位置
    Window window = getWindow();
    window.setGravity(Gravity.BOTTOM);
    
    // 创建父布局
    LinearLayout llParent = new LinearLayout(context);
    // The parent column spans the window width and grows only as tall as its children.
    LinearLayout.LayoutParams lpParent = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    llParent.setLayoutParams(lpParent);
    llParent.setOrientation(LinearLayout.VERTICAL);
    
    // 设置父布局Padding
    llParent.setPadding(0, DisplayUtil.dpToPx(context, 30), 0, 0);
    
    // 设置对话框背景色和圆角
    GradientDrawable gradientDrawable = new GradientDrawable();
    // Fill color and the 8 dp corner radius live on one drawable, so the whole sheet gets both the
    // rounded shape and the background.
    gradientDrawable.setColor(Color.parseColor(StringDecoder.decode("")));
    gradientDrawable.setCornerRadius(DisplayUtil.dpToPx(context, 8));
    llParent.setBackground(gradientDrawable);
    
    // 创建信息内容布局
    LinearLayout llInfo = new LinearLayout(context);
    LinearLayout.LayoutParams lpInfo = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    lpInfo.setMargins(DisplayUtil.dpToPx(context, 16), 0, DisplayUtil.dpToPx(context, 16), 0);
    llInfo.setLayoutParams(lpInfo);
    llInfo.setOrientation(LinearLayout.VERTICAL);
    
    // 创建信息内容顶部文本
    TextView tvTop = new TextView(context);
    ViewGroup.LayoutParams ytvInfo = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    tvTop.setLayoutParams(ytvInfo);
    tvTop.setGravity(Gravity.CENTER_HORIZONTAL);
    tvTop.setTextColor(Color.parseColor(StringDecoder.decode("")));
    tvTop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    // The network type is read once here, so a network change while the dialog is open is not
    // reflected in this text.
    tvTop.setText(StringDecoder.decode("") + NetworkStateUtil.getNetworkType(context) + StringDecoder.decode(""));
    
    // 创建信息内容右侧文本
    TextView tvTop2 = new TextView(context);
    LinearLayout.LayoutParams ytvInfo2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    // In the vertical info column this pushes the text to the column's right side, separate from
    // the centered header text above it.
    ytvInfo2.gravity = Gravity.RIGHT;
    tvTop2.setLayoutParams(ytvInfo2);
    int padding = DisplayUtil.dpToPx(context, 12);
    tvTop2.setPadding(padding, padding, padding, padding);
    tvTop2.setTextColor(Color.parseColor(StringDecoder.decode("")));
    tvTop2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    tvTop2.setText(StringDecoder.decode(""));
    
    // 添加到内容布局
    llInfo.addView(tvTop);
    llInfo.addView(tvTop2);
    llParent.addView(llInfo);
    
    // 第一个按钮
    TextView confirmButton = new TextView(context);
    LinearLayout.LayoutParams lpConfirmButton = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    confirmButton.setLayoutParams(lpConfirmButton);
    // Setting gravity after setLayoutParams still works because the view holds this same params
    // object and has not been laid out yet.
    lpConfirmButton.gravity = Gravity.CENTER_HORIZONTAL;
    confirmButton.setTextColor(Color.parseColor(StringDecoder.decode("")));
    confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    padding = DisplayUtil.dpToPx(context, 10);
    confirmButton.setPadding(padding, padding, padding, padding);
    confirmButton.setText(StringDecoder.decode(""));
    
    // 第二个按钮
    TextView optionButton = new TextView(context);
    LinearLayout.LayoutParams lpOptionButton = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    optionButton.setLayoutParams(lpOptionButton);
    lpOptionButton.gravity = Gravity.CENTER_HORIZONTAL;
    padding = DisplayUtil.dpToPx(context, 12);
    // 12 dp margins above and below set the second button apart from the first button and the
    // sheet's bottom edge.
    lpOptionButton.setMargins(0, padding, 0, padding);
    optionButton.setTextColor(Color.parseColor(StringDecoder.decode("")));
    optionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    padding = DisplayUtil.dpToPx(context, 10);
    optionButton.setPadding(padding, padding, padding, padding);
    optionButton.setText(StringDecoder.decode(""));
    
    llParent.addView(confirmButton);
    llParent.addView(optionButton);
    
    setContentView(llParent);
    
    // 添加事件
    optionButton.setOnClickListener(optionListener);
    confirmButton.setOnClickListener(confirmListener);
    // The right-aligned header text serves as the cancel control.
    tvTop2.setOnClickListener(cancelListener);
    
    // 设置不可取消对话框
    setCancelable(false);
  }
}
