/*
 * Pairs each information page's web address with the title shown for it; each Chinese-titled page
 * has an _OVERSEAS twin carrying an English title, letting callers pick by region.
 */
package com.daltavia.component.constants

/**
 * 资讯跳转
 */
enum class FosUrl(
    val url: String,
    val title: String,
) {
    ABOUT_US("https://www.app.example/others/aboutus.html", "关于我们"),
    ABOUT_US_OBERSEAS("https://www.app.example/others/aboutusen.html", "About us"),
    PRIVACY("https://www.app.example/others/privacy.html", "隐私政策"),
    PRIVACY_OVERSEAS("https://www.app.example/others/privacyen.html", "Privacy policy"),
    USER_AGREEMENT("https://www.app.example/others/useragreement.html", "用户协议"),
    USER_AGREEMENT_OVERSEAS("https://www.app.example/others/useragreementen.html", "User protocol"),
}
