package com.daltavia.future.mall;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int load_anim = 2130772013;

        private anim() {
        }
    }

    public static final class attr {
        public static final int bottomLeftRadius = 2130968735;
        public static final int bottomRightRadius = 2130968737;
        public static final int isAllRounded = 2130969272;
        public static final int outBackground = 2130969600;
        public static final int radiusweb = 2130969679;
        public static final int topLeftRadius = 2130970017;
        public static final int topRightRadius = 2130970018;

        private attr() {
        }
    }

    public static final class color {
        public static final int fos_future_mall_bottom = 2131100381;

        private color() {
        }
    }

    public static final class drawable {
        public static final int fos_future_mall_add_icon = 2131231168;
        public static final int fos_future_mall_address_check = 2131231169;
        public static final int fos_future_mall_address_delete = 2131231170;
        public static final int fos_future_mall_address_off = 2131231171;
        public static final int fos_future_mall_address_on = 2131231172;
        public static final int fos_future_mall_car_nodata = 2131231174;
        public static final int fos_future_mall_classify_off = 2131231177;
        public static final int fos_future_mall_classify_on = 2131231178;
        public static final int fos_future_mall_collect_icon = 2131231180;
        public static final int fos_future_mall_common_no_data = 2131231181;
        public static final int fos_future_mall_copy_icon = 2131231182;
        public static final int fos_future_mall_corder_cancel = 2131231184;
        public static final int fos_future_mall_corder_logistics_information = 2131231185;
        public static final int fos_future_mall_corder_pay_success = 2131231186;
        public static final int fos_future_mall_corder_yellow = 2131231187;
        public static final int fos_future_mall_delete_icon = 2131231188;
        public static final int fos_future_mall_detail_back = 2131231189;
        public static final int fos_future_mall_edit_address = 2131231191;
        public static final int fos_future_mall_home_off = 2131231194;
        public static final int fos_future_mall_home_on = 2131231195;
        public static final int fos_future_mall_ic_common_circle_bg13 = 2131231197;
        public static final int fos_future_mall_ic_common_circle_bg13_blue = 2131231198;
        public static final int fos_future_mall_ic_common_circle_bg13_f3f4f6 = 2131231199;
        public static final int fos_future_mall_ic_common_circle_bg13_f6f6f6 = 2131231200;
        public static final int fos_future_mall_ic_common_circle_bg13_white = 2131231201;
        public static final int fos_future_mall_ic_common_circle_bg17_after = 2131231202;
        public static final int fos_future_mall_ic_common_circle_bg17_blue = 2131231203;
        public static final int fos_future_mall_ic_common_circle_bg17_ff222222 = 2131231204;
        public static final int fos_future_mall_ic_common_circle_bg17_red = 2131231205;
        public static final int fos_future_mall_ic_common_circle_bg17_white = 2131231206;
        public static final int fos_future_mall_ic_common_circle_bg20_bule = 2131231207;
        public static final int fos_future_mall_ic_common_circle_bg20_jion = 2131231208;
        public static final int fos_future_mall_ic_common_circle_bg20_red = 2131231209;
        public static final int fos_future_mall_ic_common_circle_bg23 = 2131231210;
        public static final int fos_future_mall_ic_common_circle_bg3 = 2131231211;
        public static final int fos_future_mall_ic_common_circle_bg3_application = 2131231212;
        public static final int fos_future_mall_ic_common_circle_bg3_select = 2131231213;
        public static final int fos_future_mall_ic_common_circle_bg3_select_application = 2131231214;
        public static final int fos_future_mall_ic_common_circle_bg3_white = 2131231215;
        public static final int fos_future_mall_ic_common_circle_bg7_white = 2131231216;
        public static final int fos_future_mall_ic_common_circle_bg_count = 2131231217;
        public static final int fos_future_mall_ic_common_circle_bg_grey_process = 2131231218;
        public static final int fos_future_mall_ic_common_circle_bg_round = 2131231219;
        public static final int fos_future_mall_ic_common_circle_cancel = 2131231220;
        public static final int fos_future_mall_ic_common_circle_shipping_sure = 2131231221;
        public static final int fos_future_mall_ic_common_circle_sure = 2131231222;
        public static final int fos_future_mall_ic_hot_bg = 2131231223;
        public static final int fos_future_mall_ic_launcher_background = 2131231224;
        public static final int fos_future_mall_icon_state_classify_navi = 2131231225;
        public static final int fos_future_mall_icon_state_shop_navi = 2131231226;
        public static final int fos_future_mall_iv_back = 2131231227;
        public static final int fos_future_mall_iv_back_black = 2131231228;
        public static final int fos_future_mall_iv_back_white = 2131231229;
        public static final int fos_future_mall_look_over = 2131231231;
        public static final int fos_future_mall_map_icon = 2131231232;
        public static final int fos_future_mall_map_no_data = 2131231233;
        public static final int fos_future_mall_me_off = 2131231234;
        public static final int fos_future_mall_me_on = 2131231235;
        public static final int fos_future_mall_order_nodata = 2131231239;
        public static final int fos_future_mall_pay_select = 2131231240;
        public static final int fos_future_mall_pay_success_icon = 2131231241;
        public static final int fos_future_mall_search_icon = 2131231243;
        public static final int fos_future_mall_select_icon = 2131231244;
        public static final int fos_future_mall_select_off_icon = 2131231245;
        public static final int fos_future_mall_selector_check = 2131231246;
        public static final int fos_future_mall_selector_home_navi = 2131231247;
        public static final int fos_future_mall_selector_mine_navi = 2131231248;
        public static final int fos_future_mall_shop_off = 2131231249;
        public static final int fos_future_mall_shop_on = 2131231250;
        public static final int fos_future_mall_view_search = 2131231252;
        public static final int fos_future_mall_wuliu_status_icon = 2131231254;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_fos_metaverse_mall_order_detail_fragment_order_to_nav_sale_2 = 2131361860;
        public static final int action_fos_metaverse_mall_order_unpaid_detail_fragment_to_fos_metaverse_mall_nav_address = 2131361861;
        public static final int action_global_after_sales_application_fragment = 2131361862;
        public static final int action_global_loginsticsinfo_fragment = 2131361863;
        public static final int action_global_order_detail_fragment = 2131361864;
        public static final int action_global_to_shop_cart = 2131361865;
        public static final int action_mall_address_list_fragment_to_add_address_fragment = 2131361867;
        public static final int action_mall_global_after_sales_fragment = 2131361868;
        public static final int action_mall_me_order_fragment_to_order_detail_finish_fragment = 2131361869;
        public static final int action_mall_sure_order_fragment_to_fos_metaverse_mall_order_unpaid_detail_fragment = 2131361870;
        public static final int action_me_order_fragment_to_order_unpaid_detail_fragment = 2131361871;
        public static final int action_to_address = 2131361878;
        public static final int action_to_fos_metaverse_mall_nav_shop = 2131361879;
        public static final int address_list_fragment = 2131361885;
        public static final int banner_new_arrival = 2131361956;
        public static final int check_account = 2131362040;
        public static final int check_select = 2131362045;
        public static final int check_updata = 2131362047;
        public static final int check_wx = 2131362049;
        public static final int check_zfb = 2131362050;
        public static final int cons_1 = 2131362114;
        public static final int cons_3 = 2131362115;
        public static final int cons_add = 2131362116;
        public static final int cons_application_shuomming = 2131362117;
        public static final int cons_bottom = 2131362120;
        public static final int cons_commodity = 2131362125;
        public static final int cons_consignee_information = 2131362126;
        public static final int cons_count = 2131362127;
        public static final int cons_detail = 2131362128;
        public static final int cons_img = 2131362132;
        public static final int cons_no_data = 2131362136;
        public static final int cons_oder = 2131362138;
        public static final int cons_order_num = 2131362141;
        public static final int cons_pay = 2131362142;
        public static final int cons_product = 2131362144;
        public static final int cons_resoan = 2131362145;
        public static final int cons_return_method = 2131362146;
        public static final int cons_search = 2131362148;
        public static final int cons_select = 2131362149;
        public static final int cons_shop = 2131362153;
        public static final int cons_shop_info = 2131362154;
        public static final int cons_shop_logistics = 2131362155;
        public static final int cons_total = 2131362158;
        public static final int cos_product = 2131362175;
        public static final int et_company = 2131362264;
        public static final int et_pwd = 2131362270;
        public static final int et_pwd_hint = 2131362271;
        public static final int et_pwd_reset = 2131362272;
        public static final int et_remark = 2131362273;
        public static final int et_search = 2131362274;
        public static final int et_stampNumber = 2131362276;
        public static final int floating = 2131362360;
        public static final int fos_mall_add_address_fragment = 2131362375;
        public static final int fos_mall_after_sales_application_fragment2 = 2131362376;
        public static final int fos_mall_after_sales_fragment = 2131362377;
        public static final int fos_mall_bottom_navigation = 2131362378;
        public static final int fos_mall_loginsticsinfo_fragment = 2131362379;
        public static final int fos_mall_nav_activity_order = 2131362380;
        public static final int fos_mall_order_detail_finish_fragment = 2131362381;
        public static final int fos_mall_order_pay_success_fragment = 2131362382;
        public static final int fos_mall_product_detail_fragment = 2131362383;
        public static final int fos_metaverse_mall_classify = 2131362392;
        public static final int fos_metaverse_mall_home = 2131362393;
        public static final int fos_metaverse_mall_nav_address = 2131362396;
        public static final int fos_metaverse_mall_nav_shop = 2131362397;
        public static final int fos_metaverse_mall_new_arrival_fragment = 2131362398;
        public static final int fos_metaverse_mall_new_arrival_list_fragment = 2131362399;
        public static final int fos_metaverse_mall_order = 2131362400;
        public static final int fos_metaverse_mall_order_detail_fragment_order = 2131362402;
        public static final int fos_metaverse_mall_order_unpaid_detail_fragment = 2131362404;
        public static final int fos_metaverse_mall_shop = 2131362406;
        public static final int gl_h_03 = 2131362503;
        public static final int gl_h_10 = 2131362506;
        public static final int gl_h_20 = 2131362511;
        public static final int gl_h_9 = 2131362535;
        public static final int gl_v_007 = 2131362543;
        public static final int gl_v_093 = 2131362550;
        public static final int gl_v_238 = 2131362556;
        public static final int gl_v_5 = 2131362559;
        public static final int gl_v_5_scroll = 2131362560;
        public static final int gl_v_95 = 2131362569;
        public static final int gl_v_95_scroll = 2131362571;
        public static final int inc_add = 2131362637;
        public static final int item_select_type = 2131362662;
        public static final int item_suggest_list_content = 2131362663;
        public static final int iv = 2131362671;
        public static final int iv_account = 2131362682;
        public static final int iv_add = 2131362684;
        public static final int iv_adddress = 2131362686;
        public static final int iv_asset = 2131362695;
        public static final int iv_back = 2131362698;
        public static final int iv_banner = 2131362699;
        public static final int iv_close = 2131362713;
        public static final int iv_colloct = 2131362720;
        public static final int iv_copy = 2131362723;
        public static final int iv_delele = 2131362725;
        public static final int iv_edit = 2131362732;
        public static final int iv_glass = 2131362736;
        public static final int iv_hot = 2131362740;
        public static final int iv_map = 2131362755;
        public static final int iv_next = 2131362760;
        public static final int iv_next_youhuiquan = 2131362761;
        public static final int iv_null = 2131362763;
        public static final int iv_phone = 2131362771;
        public static final int iv_search = 2131362785;
        public static final int iv_select = 2131362786;
        public static final int iv_select1 = 2131362787;
        public static final int iv_shop = 2131362792;
        public static final int iv_status = 2131362794;
        public static final int iv_success = 2131362795;
        public static final int iv_wx = 2131362814;
        public static final int iv_zfb = 2131362817;
        public static final int logo_b = 2131362858;
        public static final int main = 2131362865;
        public static final int mall_sure_order_fragment = 2131362867;
        public static final int nav_home = 2131362975;
        public static final int nav_host_container = 2131362977;
        public static final int nav_mall_classify = 2131362981;
        public static final int nav_mall_home = 2131362982;
        public static final int nav_mall_me_order_fragment = 2131362983;
        public static final int nav_mall_shop = 2131362984;
        public static final int nav_order = 2131362988;
        public static final int nav_order_detail = 2131362989;
        public static final int nav_pay_success = 2131362990;
        public static final int nav_pay_success_2 = 2131362991;
        public static final int nav_product = 2131362998;
        public static final int nav_product_2 = 2131362999;
        public static final int nav_sale = 2131363000;
        public static final int nav_sale_2 = 2131363001;
        public static final int nav_sure_order = 2131363004;
        public static final int nav_sure_order_2 = 2131363005;
        public static final int rlMain = 2131363139;
        public static final int rv_arrival = 2131363156;
        public static final int rv_attri = 2131363157;
        public static final int rv_data = 2131363159;
        public static final int rv_ensure = 2131363161;
        public static final int rv_hot = 2131363165;
        public static final int rv_img = 2131363166;
        public static final int rv_like = 2131363168;
        public static final int rv_process = 2131363173;
        public static final int rv_sale = 2131363174;
        public static final int rv_search = 2131363175;
        public static final int rv_select_color = 2131363178;
        public static final int rv_shop = 2131363179;
        public static final int rv_shop_logistics = 2131363180;
        public static final int scrollviw = 2131363208;
        public static final int slide_id = 2131363273;
        public static final int slide_layout = 2131363274;
        public static final int tablayout = 2131363344;
        public static final int tv1 = 2131363425;
        public static final int tv2 = 2131363426;
        public static final int tv3 = 2131363427;
        public static final int tvText = 2131363441;
        public static final int tv_1 = 2131363443;
        public static final int tv_2 = 2131363444;
        public static final int tv_3 = 2131363445;
        public static final int tv_4 = 2131363447;
        public static final int tv_Inventory = 2131363448;
        public static final int tv_account = 2131363449;
        public static final int tv_add = 2131363450;
        public static final int tv_address = 2131363451;
        public static final int tv_address_title = 2131363452;
        public static final int tv_address_value = 2131363453;
        public static final int tv_attribute = 2131363466;
        public static final int tv_auto = 2131363468;
        public static final int tv_back_home = 2131363470;
        public static final int tv_badge = 2131363471;
        public static final int tv_book = 2131363473;
        public static final int tv_buy_now = 2131363477;
        public static final int tv_cancel = 2131363482;
        public static final int tv_colloct = 2131363493;
        public static final int tv_company = 2131363495;
        public static final int tv_count = 2131363501;
        public static final int tv_count_title = 2131363502;
        public static final int tv_count_value = 2131363503;
        public static final int tv_coupon = 2131363504;
        public static final int tv_default = 2131363508;
        public static final int tv_delivery_method = 2131363510;
        public static final int tv_detail = 2131363511;
        public static final int tv_edit = 2131363526;
        public static final int tv_ensure = 2131363528;
        public static final int tv_express_delivery = 2131363530;
        public static final int tv_full_reduction = 2131363541;
        public static final int tv_guarantee = 2131363543;
        public static final int tv_hot = 2131363544;
        public static final int tv_illustrate = 2131363547;
        public static final int tv_info = 2131363548;
        public static final int tv_info_1 = 2131363549;
        public static final int tv_info_order = 2131363550;
        public static final int tv_info_updata = 2131363551;
        public static final int tv_jianyi = 2131363555;
        public static final int tv_join = 2131363556;
        public static final int tv_like = 2131363559;
        public static final int tv_logistics = 2131363565;
        public static final int tv_logistics_info = 2131363566;
        public static final int tv_look = 2131363567;
        public static final int tv_maioshu = 2131363571;
        public static final int tv_metod = 2131363577;
        public static final int tv_model = 2131363578;
        public static final int tv_money = 2131363579;
        public static final int tv_money_origin = 2131363580;
        public static final int tv_money_unit = 2131363581;
        public static final int tv_name = 2131363586;
        public static final int tv_new = 2131363587;
        public static final int tv_no_data = 2131363590;
        public static final int tv_num = 2131363591;
        public static final int tv_oder_num = 2131363595;
        public static final int tv_order = 2131363597;
        public static final int tv_pay = 2131363604;
        public static final int tv_person = 2131363607;
        public static final int tv_phone = 2131363609;
        public static final int tv_phone_title = 2131363610;
        public static final int tv_process = 2131363615;
        public static final int tv_product = 2131363617;
        public static final int tv_pwd = 2131363618;
        public static final int tv_reason = 2131363620;
        public static final int tv_reason_refund = 2131363621;
        public static final int tv_reason_select = 2131363622;
        public static final int tv_reduce = 2131363624;
        public static final int tv_refund_count = 2131363625;
        public static final int tv_refund_money = 2131363626;
        public static final int tv_returns_and_exchanges = 2131363631;
        public static final int tv_revoke_application = 2131363632;
        public static final int tv_sale_type = 2131363634;
        public static final int tv_select = 2131363642;
        public static final int tv_select_address = 2131363643;
        public static final int tv_select_stroge = 2131363644;
        public static final int tv_shop = 2131363651;
        public static final int tv_shop_money = 2131363652;
        public static final int tv_shuoming = 2131363653;
        public static final int tv_status = 2131363659;
        public static final int tv_status_select = 2131363660;
        public static final int tv_street = 2131363661;
        public static final int tv_stroge = 2131363662;
        public static final int tv_submit = 2131363663;
        public static final int tv_sum = 2131363665;
        public static final int tv_sum_money = 2131363666;
        public static final int tv_sure = 2131363668;
        public static final int tv_sure_no_data = 2131363669;
        public static final int tv_tel = 2131363670;
        public static final int tv_text = 2131363671;
        public static final int tv_text_null = 2131363673;
        public static final int tv_time = 2131363674;
        public static final int tv_time_order = 2131363676;
        public static final int tv_tip = 2131363678;
        public static final int tv_title = 2131363679;
        public static final int tv_title1 = 2131363680;
        public static final int tv_title_money = 2131363681;
        public static final int tv_title_pwd = 2131363683;
        public static final int tv_title_reset = 2131363684;
        public static final int tv_total = 2131363686;
        public static final int tv_total_money = 2131363687;
        public static final int tv_tuijian = 2131363690;
        public static final int tv_type = 2131363691;
        public static final int tv_unit = 2131363692;
        public static final int tv_updata_info = 2131363693;
        public static final int tv_updata_person = 2131363694;
        public static final int tv_upload = 2131363695;
        public static final int tv_voluntarily = 2131363720;
        public static final int tv_wx = 2131363728;
        public static final int tv_xian = 2131363729;
        public static final int tv_youhuiquan = 2131363730;
        public static final int tv_zfb = 2131363734;
        public static final int view = 2131363818;
        public static final int view_1 = 2131363820;
        public static final int view_2 = 2131363821;
        public static final int view_info = 2131363824;
        public static final int view_info_1 = 2131363825;
        public static final int viewpager = 2131363839;
        public static final int webveiw = 2131363845;

        private id() {
        }
    }

    public static final class layout {
        public static final int fos_future_mall_activity_home = 2131558566;
        public static final int fos_future_mall_activity_order_detail = 2131558567;
        public static final int fos_future_mall_activity_order_list = 2131558568;
        public static final int fos_future_mall_activity_pay_pwd = 2131558569;
        public static final int fos_future_mall_activity_paysuccess = 2131558570;
        public static final int fos_future_mall_activity_sale = 2131558571;
        public static final int fos_future_mall_activity_shop_detail = 2131558572;
        public static final int fos_future_mall_activity_sureoder = 2131558573;
        public static final int fos_future_mall_dialog_loading_cover = 2131558574;
        public static final int fos_future_mall_error_net = 2131558575;
        public static final int fos_future_mall_fragment_account_pop = 2131558576;
        public static final int fos_future_mall_fragment_add_car_detail = 2131558577;
        public static final int fos_future_mall_fragment_addremark = 2131558578;
        public static final int fos_future_mall_fragment_after_sale_application_detail = 2131558579;
        public static final int fos_future_mall_fragment_after_sale_detail = 2131558580;
        public static final int fos_future_mall_fragment_classify = 2131558581;
        public static final int fos_future_mall_fragment_couponlist = 2131558582;
        public static final int fos_future_mall_fragment_home = 2131558583;
        public static final int fos_future_mall_fragment_logistics_address = 2131558584;
        public static final int fos_future_mall_fragment_me_order = 2131558585;
        public static final int fos_future_mall_fragment_me_order_list = 2131558586;
        public static final int fos_future_mall_fragment_new_add_address = 2131558587;
        public static final int fos_future_mall_fragment_new_arrival = 2131558588;
        public static final int fos_future_mall_fragment_new_arrival_list = 2131558589;
        public static final int fos_future_mall_fragment_order_detail = 2131558590;
        public static final int fos_future_mall_fragment_order_detail_unpaid = 2131558591;
        public static final int fos_future_mall_fragment_pay_success = 2131558592;
        public static final int fos_future_mall_fragment_select_reasonl = 2131558593;
        public static final int fos_future_mall_fragment_shipping_address = 2131558594;
        public static final int fos_future_mall_fragment_shop = 2131558595;
        public static final int fos_future_mall_fragment_shop_detail = 2131558596;
        public static final int fos_future_mall_fragment_sure_ordr = 2131558597;
        public static final int fos_future_mall_fragment_unpaid_pop = 2131558598;
        public static final int fos_future_mall_item_banner = 2131558599;
        public static final int fos_future_mall_item_coupon_list = 2131558600;
        public static final int fos_future_mall_item_product_after_sale_list = 2131558601;
        public static final int fos_future_mall_item_product_attri_item = 2131558602;
        public static final int fos_future_mall_item_product_classify_list = 2131558603;
        public static final int fos_future_mall_item_product_common_delete_list = 2131558604;
        public static final int fos_future_mall_item_product_common_list = 2131558605;
        public static final int fos_future_mall_item_product_enrus_list = 2131558606;
        public static final int fos_future_mall_item_product_hot_list = 2131558607;
        public static final int fos_future_mall_item_product_image_delete_list = 2131558608;
        public static final int fos_future_mall_item_product_image_list = 2131558609;
        public static final int fos_future_mall_item_product_list = 2131558610;
        public static final int fos_future_mall_item_product_logistics_list = 2131558611;
        public static final int fos_future_mall_item_product_order_list = 2131558612;
        public static final int fos_future_mall_item_product_order_search_list = 2131558613;
        public static final int fos_future_mall_item_product_reason_list = 2131558614;
        public static final int fos_future_mall_item_product_select_list = 2131558615;
        public static final int fos_future_mall_item_product_shop_list = 2131558616;
        public static final int fos_future_mall_item_sale_process_list = 2131558617;
        public static final int fos_future_mall_item_shipping_address_list = 2131558618;
        public static final int fos_future_mall_pop_delete_order = 2131558619;
        public static final int fos_future_mall_pop_delete_remind = 2131558620;
        public static final int fos_future_mall_pop_image = 2131558621;
        public static final int fos_future_mall_pop_setting_paypwd = 2131558622;
        public static final int fos_future_mall_process_item_return = 2131558623;

        private layout() {
        }
    }

    public static final class navigation {
        public static final int fos_future_mall_nav_activity_order = 2131820546;
        public static final int fos_future_mall_nav_address = 2131820547;
        public static final int fos_future_mall_nav_home = 2131820548;
        public static final int fos_future_mall_nav_pay_success = 2131820549;
        public static final int fos_future_mall_nav_product = 2131820550;
        public static final int fos_future_mall_nav_sale = 2131820551;
        public static final int fos_future_mall_nav_shop = 2131820552;
        public static final int fos_future_mall_nav_sure_order = 2131820553;

        private navigation() {
        }
    }

    public static final class style {
        public static final int MyDialog = 2132083114;
        public static final int MyTabLayout = 2132083115;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] RoundedWebView = {R.attr.bottomLeftRadius, R.attr.bottomRightRadius, R.attr.isAllRounded, R.attr.outBackground, R.attr.radiusweb, R.attr.topLeftRadius, R.attr.topRightRadius};
        public static final int RoundedWebView_bottomLeftRadius = 0;
        public static final int RoundedWebView_bottomRightRadius = 1;
        public static final int RoundedWebView_isAllRounded = 2;
        public static final int RoundedWebView_outBackground = 3;
        public static final int RoundedWebView_radiusweb = 4;
        public static final int RoundedWebView_topLeftRadius = 5;
        public static final int RoundedWebView_topRightRadius = 6;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int file_paths = 2132213763;

        private xml() {
        }
    }
}
