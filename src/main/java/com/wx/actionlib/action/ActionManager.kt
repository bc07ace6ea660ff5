/*
 * Routes a parsed semantic result to the handler registered for its service name. A single, lazily
 * created ActionManager builds a fixed table from service identifier to handler object once, and
 * it creates every handler up front. dispatch then looks up result.service in that table. When the
 * entry is a CommonIntent, dispatch hands it the result together with the caller's listener. The
 * return value tells the caller whether anything took the result: it is the same result object
 * when routed and null otherwise.
 */
package com.wx.actionlib.action

import android.util.Log
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.amuse.constellation.ConstellationIntent
import com.wx.actionlib.amuse.joke.JokeIntent
import com.wx.actionlib.amuse.zodiac.ZodiacIntent
import com.wx.actionlib.app.AppIntent
import com.wx.actionlib.botattrqa.BotattrqaIntent
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import com.wx.actionlib.ctrl.SysCtrlIntent
import com.wx.actionlib.ctrl.SysCtrliIntent
import com.wx.actionlib.edu.college.CollegeIntent
import com.wx.actionlib.edu.dictionary.DictionaryIntent
import com.wx.actionlib.edu.family.FamilyNameIntent
import com.wx.actionlib.edu.history.HistoryTodayIntent
import com.wx.actionlib.edu.poetry.PoetryProIntent
import com.wx.actionlib.edu.quotes.FamousQuotesIntent
import com.wx.actionlib.edu.stroke.StrokeIntent
import com.wx.actionlib.launch.LauncherIntent
import com.wx.actionlib.life.clock.ClockIntent
import com.wx.actionlib.life.cook.CookBookIntent
import com.wx.actionlib.life.epg.EpgIntent
import com.wx.actionlib.life.gasstation.GasStationIntent
import com.wx.actionlib.life.hotel.HotelSearchIntent
import com.wx.actionlib.life.message.MessageIntent
import com.wx.actionlib.life.parking.ParkingLotIntent
import com.wx.actionlib.life.petrol.PetrolPriceIntent
import com.wx.actionlib.life.relation.RelationShipIntent
import com.wx.actionlib.life.stock.StockIntent
import com.wx.actionlib.map.MapUIntent
import com.wx.actionlib.media.music.MusicXIntent
import com.wx.actionlib.media.news.NewsIntent
import com.wx.actionlib.media.player.Player3dIntent
import com.wx.actionlib.pocketbottom.IFlytekQAIntent
import com.wx.actionlib.tel.TelIntent
import com.wx.actionlib.tool.calc.CalculatorIntent
import com.wx.actionlib.tool.calendar.CalendarIntent
import com.wx.actionlib.tool.capital.CapitalIntent
import com.wx.actionlib.tool.car.CarNumberIntent
import com.wx.actionlib.tool.city.CityIntent
import com.wx.actionlib.tool.datetime.DatetimeProIntent
import com.wx.actionlib.tool.dream.DreamIntent
import com.wx.actionlib.tool.forex.ForexIntent
import com.wx.actionlib.tool.holiday.HolidayIntent
import com.wx.actionlib.tool.lottery.LotteryIntent
import com.wx.actionlib.tool.province.ProvinceIntent
import com.wx.actionlib.tool.rubbish.RubbishIntent
import com.wx.actionlib.tool.translation.TranslationIntent
import com.wx.actionlib.tool.web.SearchIntent
import com.wx.actionlib.user.EyeShiIdIntent
import com.wx.actionlib.weather.WeatherIntent
import com.wx.actionlib.wx.WeiXinIntent

class ActionManager private constructor() {
    companion object {
        /**
         * Created on first access under a lock, so concurrent first callers share one instance and
         * the handler table is built only once.
         */
        val instance: ActionManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ActionManager() }
        private const val TAG = "ActionManager"
    }

    /**
     * Keys must match SemanticResult.service exactly, including case and any prefix before the
     * dot, and each key maps to its own handler instance. Values are typed Any, so only entries
     * that are a CommonIntent at runtime are ever dispatched.
     */
    private val intentMap: Map<String, Any> = mapOf(
        //系统控制
        "AIUI.control" to SysCtrlIntent(),
        "OS12120829385.wx_glasses" to SysCtrliIntent(),
        "OS12120829385.wx_Launcher" to LauncherIntent(),
        //应用控制
        "app" to AppIntent(),
        //电话控制
        "telephone" to TelIntent(),
        //微信控制
        "weixin" to WeiXinIntent(),
        "mapU"   to MapUIntent(),
        //网络搜索
        "websearch" to SearchIntent(),
        //影音
        "wx.player3d" to Player3dIntent(),
        //人脸
        "OS12120829385.wx_eyeshieid" to EyeShiIdIntent(),
        //天气
        "weather" to WeatherIntent(),
        //工具
        "KLLI3.captialInfo" to CapitalIntent(),
        "ZUOMX.queryCapital" to ProvinceIntent(),
        "LEIQIAO.cityOfPro" to CityIntent(),
        "garbageClassifyPro" to RubbishIntent(),
        "carNumber" to CarNumberIntent(),
        "translation" to TranslationIntent(),
        "AIUI.calc" to CalculatorIntent(),
        "dream" to DreamIntent(),
        "petrolPrice" to PetrolPriceIntent(),
        //生活
        "cookbook" to CookBookIntent(),
        //娱乐
        "joke" to JokeIntent(),
        "constellation" to ConstellationIntent(),
        //消息
        "message" to MessageIntent(),
        //百科
        "LEIQIAO.historyToday" to HistoryTodayIntent(),
        "stroke" to StrokeIntent(),
        "poetry" to PoetryProIntent(),
        //日程
        "scheduleX" to ClockIntent(),
        //便携式终端
        "iFlytekQA" to IFlytekQAIntent(),
        "stock" to StockIntent(),
        "calendar" to CalendarIntent(),
        "lottery" to LotteryIntent(),
        "AIUI.forexPro" to ForexIntent(),
        "holiday" to HolidayIntent(),
        "datetimePro" to DatetimeProIntent(),
        "wordsDictionary" to DictionaryIntent(),
        "college" to CollegeIntent(),
        "epg" to EpgIntent(),
        "chineseZodiac" to ZodiacIntent(),
        "news" to NewsIntent(),
        "gasStation" to GasStationIntent(),
        "botattrQA" to BotattrqaIntent(),
        "parkingLot" to ParkingLotIntent(),
        "hotelSearch" to HotelSearchIntent(),
        "musicX" to MusicXIntent(),
        //关系
        "LEIQIAO.relationShip" to RelationShipIntent(),
        //姓氏
        "KLLI3.FamilyNames" to FamilyNameIntent(),
        //哲理
        "AIUI.famousQuotes" to FamousQuotesIntent()
    )

    /**
     * Synchronous: the handler's dispatch runs on the calling thread before this returns, and
     * nothing here catches an exception it throws.
     */
    fun dispatch(result: SemanticResult,listener: SemanticResultListener): SemanticResult? {
        Log.i(
            TAG,
            "ActionManager dispatch result.service-->" + result.service + " result:" + result + "  rc:" + result.rc
        )
        // A service with no entry makes the lookup yield null and falls to the else branch. For
        // example, service "weather" reaches WeatherIntent, while an unlisted "music" returns
        // null, because only "musicX" is a key.
        when (val intent = intentMap[result.service]){
            is CommonIntent ->{
                intent.dispatch(result,listener)
                // Returns the input result itself as the success signal, not anything produced by
                // the handler.
                return result
            }
            else->{
                // Null also covers a key whose value is not a CommonIntent.
                return null
            }
        }
    }

}
