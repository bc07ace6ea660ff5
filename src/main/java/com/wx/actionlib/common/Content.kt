/*
 * Collects the action-name strings that identify each supported domain, plus one broadcast prefix;
 * they are compile-time constants, so references are inlined where they are used.
 */
package com.wx.actionlib.common

object Content {

    const val ACTION_WEATHER = "weather"
    const val ACTION_LOTTERY = "lottery"
    /**
     * Some values carry a dotted prefix, and that prefix is part of the value: ACTION_CITY is
     * "LEIQIAO.cityOfPro", not "cityOfPro".
     */
    const val ACTION_PROVINCIAL_CAPITAL = "ZUOMX.queryCapital"
    const val ACTION_CITY = "LEIQIAO.cityOfPro"
    const val ACTION_TRANSLATION = "translation"
    const val ACTION_CAPITAL = "KLLI3.captialInfo"
    const val ACTION_CALENDAR = "calendar"
    const val ACTION_CHINESEZODIAC = "chineseZodiac"
    const val ACTION_FAMILYNAMES = "KLLI3.FamilyNames"
    const val ACTION_NEWS = "news"
    const val ACTION_COLLEGE = "college"
    const val ACTION_TELEPHONE = "telephone"
    const val ACTION_MUSIC = "wx.musicu"
    const val ACTION_VIDEO = "wx.video"
    const val ACTION_CAR_NUMBER = "carNumber"
    const val ACTION_CONSTELLATION = "constellation"
    const val ACTION_HISTORY = "LEIQIAO.historyToday"
    const val ACTION_FOREX = "AIUI.forexPro"
    const val ACTION_RUBBISH = "garbageClassifyPro"
    const val ACTION_COOK_BOOK = "cookbook"
    const val ACTION_JOKE = "joke"
    const val ACTION_WORDS_DICTIONARY = "wordsDictionary"
    const val ACTION_FAMOUSQUOTES = "AIUI.famousQuotes"
    const val ACTION_PETRO_PRICE = "petrolPrice"
    /**
     * ACTION_EYESHIEID, ACTION_LAUNCHER and ACTION_CONTROLI share one prefix and differ only after
     * the dot.
     */
    const val ACTION_EYESHIEID = "OS12120829385.wx_eyeshieid"
    const val ACTION_LAUNCHER = "OS12120829385.wx_Launcher"
    const val ACTION_MESSAGE = "message"
    /**
     * ACTION_CONTROL and ACTION_CONTROLI have similar names but distinct values.
     */
    const val ACTION_CONTROL = "AIUI.control"
    const val ACTION_HOLIDAY = "holiday"
    const val ACTION_STROKE = "stroke"
    const val ACTION_POETRY_PRO = "poetry"
    const val ACTION_GASSTATION = "gasStation"
    const val ACTION_CONTROLI = "OS12120829385.wx_glasses"
    const val ACTION_MAP = "mapU"
    const val ACTION_APP="app"

    const val ACTION_PARKINGLOT="parkingLot"
    const val ACTION_WEB_SEARCH="websearch"
    const val ACTION_BAIKE="baike"
    const val ACTION_SCHEDULEX="scheduleX"
    const val ACTION_IFLYTEKQA="iFlytekQA"
    const val ACTION_HOTEL_SEARCH="hotelSearch"
    const val ACTION_3D_PLAYER="wx.player3d"

    const val ACTION_CALCULATOR = "AIUI.calc"
    /**
     * Same value as the type string that BotattrqaIntent writes into its outgoing JSON.
     */
    const val ACTION_BOTATTRQA = "botattrQA"
    const val ACTION_MUSICX = "musicX"
    const val ACTION_EPG = "epg"
    const val ACTION_STOCK = "stock"
    const val ACTION_DATETIME_PRO = "datetimePro"
    const val ACTION_DREAM = "dream"
    const val ACTION_WEIXIN = "weixin"


    /**
     * The only constant here that is not an action name; it ends with a colon.
     */
    const val BROADCAST_ACTION_HEAD = "com.wx.VRCoreServer.Action:"



}
