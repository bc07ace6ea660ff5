/*
 * Connects the points-mall module to the host component framework. It supplies a Koin module that
 * pairs each mall screen's view model with a repository, runs startup work, and opens the mall
 * home screen. Koin builds these objects lazily, when a screen first asks for them. Each get() is
 * filled from the parameter's declared type, so definitions for those types must be loaded.
 */
package com.daltavia.future.pointsmall

import android.app.Application
import android.content.Context
import android.content.Intent
import com.daltavia.component.FosModuleService
import com.daltavia.future.pointsmall.activity.MallViewModel
import com.daltavia.future.pointsmall.activity.PointMallActivity
import com.daltavia.future.pointsmall.activity.paypws.PayPwsViewModel
import com.daltavia.future.pointsmall.fragment.address.AddressViewModel
import com.daltavia.future.pointsmall.fragment.classify.ClassifyViewModel
import com.daltavia.future.pointsmall.fragment.detail.PointShopViewModel
import com.daltavia.future.pointsmall.fragment.me.PointMeOrderViewModel
import com.daltavia.future.pointsmall.repository.AddressRepository
import com.daltavia.future.pointsmall.repository.ClassifyRepository
import com.daltavia.future.pointsmall.repository.PayPwsRepository
import com.daltavia.future.pointsmall.repository.PointMeOrderRepository
import com.daltavia.future.pointsmall.repository.PointShopDetailRepository
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.services_impl.IntegralMallService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

class IntegralService : FosModuleService, IntegralMallService {

    companion object {

        private const val TAG = "IntegralService"
    }

    /**
     * init reads this same value to decide whether to clear the stored selected address.
     */
    override fun isMultiProcess(): Boolean {
            return false
        }

    override fun getKoinModule(): Module {
        // viewModel entries are kept by Koin for the owning screen's ViewModelStore and survive
        // configuration changes, while factory entries build a new repository on every injection.
        return module {
            //商城首页
            viewModel { MallViewModel() }
            //商城分类
            viewModel { ClassifyViewModel(get()) }
            // If Koin has no loaded definition for a requested type, building this repository
            // throws at injection time.
            factory {
                ClassifyRepository(
                    get(),
                    get()
                )
            }
            //积分商品详情
            viewModel { PointShopViewModel(get()) }
            factory {
                PointShopDetailRepository(
                    get(),
                    get()
                )
            }

            //地址
            viewModel { AddressViewModel(get()) }
            factory { AddressRepository(get()) }

            //积分兑换
            viewModel { PointMeOrderViewModel(get()) }
            factory {
                PointMeOrderRepository(
                    get(),
                    get()
                )
            }

            //积分支付密码
            viewModel { PayPwsViewModel(get()) }
            factory {
                PayPwsRepository(
                    get()
                )
            }
        }
    }

    /**
     * The selected address is cleared only when isMultiProcess() returns true.
     */
    override fun init(application: Application) {
        if (isMultiProcess()) {
            //清理掉选择的地址
            FosServiceFactory.instance.store.pointMall.clearSelectAddress()
        }
    }

    override fun intentIntegralHome(context: Context) {
        // No new-task flag is added to the Intent, so callers pass an Activity context.
        context.startActivity(Intent(context, PointMallActivity::class.java))
    }

}
