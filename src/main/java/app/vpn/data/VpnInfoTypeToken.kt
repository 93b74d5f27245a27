package app.vpn.data

import com.aldevel.cleaner.base.bean.BaseBean
import com.galtalor.vpn_seven.bean.VpnInfo
import com.google.gson.reflect.TypeToken

/**
 * Gson type of one server's info answer.
 */
class VpnInfoTypeToken : TypeToken<BaseBean<VpnInfo>>()
