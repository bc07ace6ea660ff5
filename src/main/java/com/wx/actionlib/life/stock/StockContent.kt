/*
 * Lists the intent names for stock questions. StockIntent matches all 28 of them and sends each
 * through the same builder, so a value here decides only whether a result is handled, not how.
 * Values are compared with the semantic intent exactly as written.
 */
package com.wx.actionlib.life.stock

/**
 * 股票
 */
object StockContent {

    /**
     * Shares the value "QUERY" with the parking and petrol constants, so the string alone does not
     * tell those domains apart.
     */
    const val ACTION_QUERY = "QUERY"
    //上市日期查询
    const val ACTION_LISTDATE_QUERY = "LISTDATE_QUERY"
    //收盘价查询
    const val ACTION_CLOSEPRICE_QUERY = "CLOSEPRICE_QUERY"
    //开盘价查询
    const val ACTION_OPENPRICE_QUREY = "OPENPRICE_QUREY"
    //最高价查询
    const val ACTION_HIGHPRICE_QUERY = "HIGHPRICE_QUERY"
    //最低价查询
    const val ACTION_LOWPRICE_QUERY = "LOWPRICE_QUERY"
    //换手率查询
    const val ACTION_TURNOVERRATE_QUERY = "TURNOVERRATE_QUERY"
    //换手金额查询
    const val ACTION_TURNOVERMONEY_QUERY = "TURNOVERMONEY_QUERY"
    //换手量查询
    const val ACTION_TURNOVERAMOUNT_QUERY = "TURNOVERAMOUNT_QUERY"
    //市盈率查询
    const val ACTION_PERATIO_QUERY = "PERATIO_QUERY"
    //总股本查询
    const val ACTION_TOTALSHARE_QUERY = "TOTALSHARE_QUERY"
    /**
     * Like its neighbours, StockIntent routes this to initStockData.
     */
    const val ACTION_INFORMATION_QUERY_STOCK = "INFORMATION_QUERY_STOCK"
    //市值查询
    const val ACTION_MARKETVALUE_QUERY = "MARKETVALUE_QUERY"
    //涨跌额查询
    const val ACTION_RISEVALUE_QUERY = "RISEVALUE_QUERY"
    //涨跌幅查询
    const val ACTION_RISERATE_QUERY = "RISERATE_QUERY"
    /**
     * Handled by the same builder as every other stock intent.
     */
    const val ACTION_DIFFERENT_QUERY = "DIFFERENT_QUERY"
    //推荐股票
    const val ACTION_STOCK_RECOMMEND = "STOCK_RECOMMEND"
    //股票预测
    const val ACTION_STOCK_PREDICT = "STOCK_PREDICT"
    //面值查询
    const val ACTION_PARVALUE_QUERY = "PARVALUE_QUERY"
    //贡献度查询
    const val ACTION_CONTRIBUTION_QUERY = "CONTRIBUTION_QUERY"
    /**
     * Handled by the same builder as every other stock intent.
     */
    const val ACTION_NAME_QUERY = "NAME_QUERY"
    //所属行业查询
    const val ACTION_STOCKPROFESSION_QUERY = "STOCKPROFESSION_QUERY"
    //公司名称查询
    const val ACTION_COMPANY_QUERY = "COMPANY_QUERY"
    //股票代码查询
    const val ACTION_CODE_QUERY = "CODE_QUERY"
    //退市日期查询
    const val ACTION_DELISTDATE_QUERY = "DELISTDATE_QUERY"
    //股票类型查询
    const val ACTION_STOCKTYPE_QUERY = "STOCKTYPE_QUERY"
    //股市现状查询
    const val ACTION_STATUE_QUERY = "STATUE_QUERY"
    //买入卖出建议
    const val ACTION_SALEORBUY_QUERY = "SALEORBUY_QUERY"

}
