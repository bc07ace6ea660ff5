/*
 * Registers the mall module's view models and repositories with Koin and opens the mall's screens
 * for callers of IMallService. getKoinModule builds one Koin module: each view model is declared
 * with the viewModel DSL, most repositories with factory, and NewArrivalRepository with single.
 * init clears the stored selected address only when isMultiProcess returns true, and this class
 * returns false. Each intent method starts one activity from the given context.
 */
package com.daltavia.future.mall

import android.app.Application
import android.content.Context
import android.content.Intent
import com.daltavia.component.FosModuleService
import com.daltavia.future.mall.activity.MallActivity
import com.daltavia.future.mall.activity.MeOrderListActivity
import com.daltavia.future.mall.activity.MallViewModel
import com.daltavia.future.mall.activity.NetErrorActivity
import com.daltavia.future.mall.activity.ProductDetailActivity
import com.daltavia.future.mall.activity.paypws.PayPwsActivity
import com.daltavia.future.mall.activity.paypws.PayPwsViewModel
import com.daltavia.future.mall.fragment.address.AddressViewModel
import com.daltavia.future.mall.fragment.classify.ClassifyViewModel
import com.daltavia.future.mall.fragment.detail.ShopViewModel
import com.daltavia.future.mall.fragment.me.MeOrderViewModel
import com.daltavia.future.mall.fragment.newarrival.NewArrivalViewModel
import com.daltavia.future.mall.repository.AddressRepository
import com.daltavia.future.mall.repository.ClassifyRepository
import com.daltavia.future.mall.repository.MeOrderRepository
import com.daltavia.future.mall.repository.NewArrivalRepository
import com.daltavia.future.mall.repository.PayPwsRepository
import com.daltavia.future.mall.repository.ShopDetailRepository
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.services_impl.IMallService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * mall service
 *
 */
class MallService : FosModuleService, IMallService {

    companion object {
        private const val TAG = "MallService"
    }

    /**
     * Koin's viewModel DSL ties each view model's lifetime to the screen that requests it, so
     * rotation reuses the same instance while a new screen gets a fresh one.
     */
    override fun getKoinModule(): Module = module {
        // Activity ViewModel
        viewModel {
            MallViewModel()
        }
        viewModel {
            ClassifyViewModel()
        }
        // factory hands out a new repository on every injection, so these repositories hold no
        // state between view models.
        factory {
            ClassifyRepository()
        }
        viewModel {
            ShopViewModel()
        }
        factory {
            ShopDetailRepository()
        }
        viewModel {
            AddressViewModel()
        }
        factory {
            AddressRepository()
        }
        viewModel {
            MeOrderViewModel()
        }
        factory {
            MeOrderRepository()
        }
        viewModel {
            NewArrivalViewModel()
        }
        // single keeps one NewArrivalRepository for the whole Koin context, so any state it holds
        // is shared by every NewArrivalViewModel, unlike the factory repositories around it.
        single {
            NewArrivalRepository()
        }
        viewModel {
            PayPwsViewModel()
        }
        factory {
            PayPwsRepository()
        }

    }

    /**
     * With false here, the guarded clearing in init does not run.
     */
    override fun isMultiProcess(): Boolean = false


    override fun init(application: Application) {
        if (isMultiProcess()) {
            FosServiceFactory.instance.store.mall.clearSelectAddress()
        }
    }


    override fun intentMallHome(context: Context) {
        context.startActivity(Intent(context, MallActivity::class.java))
    }

    override fun intentNetworkError(context: Context) {
        context.startActivity(Intent(context, NetErrorActivity::class.java))
    }

    /**
     * The sku id is passed through unchanged and ProductDetailActivity.start performs the launch.
     */
    override fun intentProductDetail(context: Context, skuId: String) {
        ProductDetailActivity.start(context, skuId)
    }

    override fun intentOrderList(context: Context) {
        context.startActivity(Intent(context, MeOrderListActivity::class.java))
    }

    override fun intentPayPws(context: Context) {
        context.startActivity(Intent(context, PayPwsActivity::class.java))
    }
}
