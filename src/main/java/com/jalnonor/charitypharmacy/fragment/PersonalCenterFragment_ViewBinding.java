/*
 * Binds each view field of PersonalCenterFragment to the view with the matching id inside the
 * inflated layout, and clears those fields again on unbind. The constructor first lets the base
 * binding do its own work and then looks up every field of this class by id and type. unbind
 * reverses this in the same order: the base first, then each field set to null.
 */
package com.jalnonor.charitypharmacy.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;

/**
 * The generic bound T lets this binding also serve subclasses of PersonalCenterFragment while the
 * base class handles the fields it declares.
 */
public class PersonalCenterFragment_ViewBinding<T extends PersonalCenterFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * This must run on the main thread. super is called first so that the base fragment's bindings
   * exist before this class's fields are filled.
   */
  @UiThread
  public PersonalCenterFragment_ViewBinding(T target, View source) {
    super(target, source);

    // ButterKnife's findRequiredViewAsType throws when the id is missing or the view has another
    // type. The quoted field name is used only in that error message.
    target.personal_center_icon_iv = Utils.findRequiredViewAsType(source, R.id.personal_center_icon_iv, "field 'personal_center_icon_iv'", ImageView.class);
    target.personal_center_icon_username_tv = Utils.findRequiredViewAsType(source, R.id.personal_center_icon_username_tv, "field 'personal_center_icon_username_tv'", TextView.class);
    target.personal_center_phone_tv = Utils.findRequiredViewAsType(source, R.id.personal_center_phone_tv, "field 'personal_center_phone_tv'", TextView.class);
    target.personal_center_phone_show_tv = Utils.findRequiredViewAsType(source, R.id.personal_center_phone_show_tv, "field 'personal_center_phone_show_tv'", TextView.class);
    target.personal_center_password_tv = Utils.findRequiredViewAsType(source, R.id.personal_center_password_tv, "field 'personal_center_password_tv'", TextView.class);
    target.personal_center_password_show_tv = Utils.findRequiredViewAsType(source, R.id.personal_center_password_show_tv, "field 'personal_center_password_show_tv'", TextView.class);
    target.personal_center_name_tv = Utils.findRequiredViewAsType(source, R.id.personal_center_name_tv, "field 'personal_center_name_tv'", TextView.class);
    target.personal_center_name_show_tv = Utils.findRequiredViewAsType(source, R.id.personal_center_name_show_tv, "field 'personal_center_name_show_tv'", TextView.class);
    target.personal_center_region_tv = Utils.findRequiredViewAsType(source, R.id.personal_center_region_tv, "field 'personal_center_region_tv'", TextView.class);
    target.personal_center_region_show_tv = Utils.findRequiredViewAsType(source, R.id.personal_center_region_show_tv, "field 'personal_center_region_show_tv'", TextView.class);
    target.personal_center_grade_tv = Utils.findRequiredViewAsType(source, R.id.personal_center_grade_tv, "field 'personal_center_grade_tv'", TextView.class);
    target.personal_center_grade_show_tv = Utils.findRequiredViewAsType(source, R.id.personal_center_grade_show_tv, "field 'personal_center_grade_show_tv'", TextView.class);
    target.personal_center_read_details_tv = Utils.findRequiredViewAsType(source, R.id.personal_center_read_details_tv, "field 'personal_center_read_details_tv'", TextView.class);
    target.personal_center_staff_score_tv = Utils.findRequiredViewAsType(source, R.id.personal_center_staff_score_tv, "field 'personal_center_staff_score_tv'", TextView.class);
    target.personal_center_product_score_tv = Utils.findRequiredViewAsType(source, R.id.personal_center_product_score_tv, "field 'personal_center_product_score_tv'", TextView.class);
    target.personal_center_setting_tv = Utils.findRequiredViewAsType(source, R.id.personal_center_setting_tv, "field 'personal_center_setting_tv'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // target is kept in a local before super.unbind(), so the clearing below does not rely on the
    // base's reference after that call.
    T target = this.target;

    super.unbind();

    // Nulling every view field drops the fragment's references to the destroyed layout; any later
    // use of these fields fails with a null reference instead of touching old views.
    target.personal_center_icon_iv = null;
    target.personal_center_icon_username_tv = null;
    target.personal_center_phone_tv = null;
    target.personal_center_phone_show_tv = null;
    target.personal_center_password_tv = null;
    target.personal_center_password_show_tv = null;
    target.personal_center_name_tv = null;
    target.personal_center_name_show_tv = null;
    target.personal_center_region_tv = null;
    target.personal_center_region_show_tv = null;
    target.personal_center_grade_tv = null;
    target.personal_center_grade_show_tv = null;
    target.personal_center_read_details_tv = null;
    target.personal_center_staff_score_tv = null;
    target.personal_center_product_score_tv = null;
    target.personal_center_setting_tv = null;
    target.back = null;
  }
}
