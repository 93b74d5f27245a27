package app.vpn.data

import com.aldevel.cleaner.base.bean.BaseBean
import com.galtalor.vpn_seven.bean.VpnBean
import com.google.gson.reflect.TypeToken

/**
 * Gson type of the server list answer.
 */
class VpnBeanListTypeToken : TypeToken<BaseBean<List<VpnBean>>>()
