/*
 * Lists area codes read from a string-array resource and returns the one the user taps. Each entry
 * becomes a CitySortModel tagged with the upper-case first letter of its pinyin, keeps the
 * resource's order, and goes to SortAdapter. A tap publishes the code on the shared
 * currentAreaCode event, returns it to the caller as the "areacode" extra with RESULT_OK, and then
 * closes the screen.
 */
package com.daltavia.future.overseas.login.activity

import android.content.Intent
import android.os.Bundle
import com.daltavia.future.overseas.login.area.CitySortModel
import com.daltavia.future.overseas.login.area.PinyinUtils
import com.daltavia.future.overseas.login.area.SortAdapter
import com.daltavia.future.overseas.login.databinding.FosFutrueLoginAreaCodeBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.component.base.delegate.FosDelegateActivity
import com.daltavia.kit.component.navigation.module.IFosNavModule
import com.daltavia.service.FosServiceFactory
import java.util.Locale

class LoginAreaActivity : FosDelegateActivity<FosFutrueLoginAreaCodeBinding>() {
    companion object {
        private const val TAG = "LoginAreaActivity"
    }

    /**
     * Filled in onUiCreate before filledData reads it; reading it earlier throws.
     */
    private lateinit var areaCode: MutableList<String>
    private val sortAdapter = SortAdapter()
    override fun onUiCreate(savedInstanceState: Bundle?) {
        bind.ivBack.setOnClickListener {
            finish()
        }
        sortAdapter.listener = object : SortAdapter.OnSortAdapterListener {
            override fun onItemClick(code: String) {
                // Both paths carry the same code: the event reaches its observers, and the intent
                // extra reaches the activity that started this screen.
                FosServiceFactory.getInstance().eventService.currentAreaCode.message(code)
                handleResult(code)
            }
        }
        bind.rv.adapter = sortAdapter
        areaCode = resources.getStringArray(R.array.cities_data).toMutableList()
        val cityModels: List<CitySortModel> = filledData(areaCode)
        sortAdapter.refresh(cityModels)
    }


    private fun filledData(cities: List<String>): List<CitySortModel> {
        val mSortList: MutableList<CitySortModel> = ArrayList()
        val nameList: MutableList<String> = ArrayList()
        for (i in cities.indices) {
            val sortModel = CitySortModel()
            sortModel.name = cities[i]
            // substring(0, 1) needs a non-empty pinyin, and an empty result throws. A name whose
            // pinyin starts with "s" gets sortLetters "S", while one starting with a digit or
            // symbol is added with sortLetters left unset.
            val pinyin = PinyinUtils.getPingYin(cities[i]).substring(0, 1) //获取拼音首字母

            //大写字母
            if (pinyin.uppercase(Locale.getDefault()).matches(Regex("[A-Z]"))) {
                sortModel.sortLetters = pinyin.uppercase(Locale.getDefault())
                if (!nameList.contains(pinyin.uppercase(Locale.getDefault()))) {
                    nameList.add(pinyin.uppercase(Locale.getDefault()))
                }
                mSortList.add(sortModel)
            } else {
                //其它符号
                mSortList.add(sortModel)
            }
        }
        nameList.sort()
        return mSortList
    }

    override fun handleBackPressed(): Boolean {
        finish()
        return true
    }

    /**
     * The caller reads the chosen code under the "areacode" key.
     */
    private fun handleResult(result: String) {
        val returnIntent = Intent()
        returnIntent.putExtra("areacode", result)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    override fun onDelegate(savedInstanceState: Bundle?) {

    }

    override fun onObserver() {

    }

    override fun onUiReady() {

    }

    override fun onUiPause() {

    }

    override fun onUiDestroy() {
    }

    override fun createFosNavModule(): IFosNavModule? {
       // No navigation module, since this screen is a single list with no fragments.
       return null
    }
}
