/*
 * Classifies the device's vendor family by combining RomUtils vendor checks with case-insensitive
 * comparisons of Build.BRAND against decoded keys. The family checks accept either the vendor
 * check or a sub-brand match. isHuaweiOnly requires the Huawei check and rejects the sub-brand.
 * isEmuiRom simply delegates to isHuaweiFamily.
 */
package unnamed

import android.os.Build
import com.blankj.utilcode.util.RomUtils
import kotlin.jvm.JvmStatic

object RomChecker {
	private val brandKey1 = StringDecoder.decode("")
	private val brandKey2 = StringDecoder.decode("")
	private val brandKey3 = StringDecoder.decode("")
	private val brandKey4 = StringDecoder.decode("")
	private val brandKey5 = StringDecoder.decode("")
	private val brandKey6 = StringDecoder.decode("")
	private val brandKey7 = StringDecoder.decode("")
	private val brandKey8 = StringDecoder.decode("")
	private val brandKey9 = StringDecoder.decode("")
	private val brandKey10 = StringDecoder.decode("")
	private val brandKey11 = StringDecoder.decode("")
	private val brandKey12 = StringDecoder.decode("")
	private val brandKey13 = StringDecoder.decode("")
	private val brandKey14 = StringDecoder.decode("")
	private val brandKey15 = StringDecoder.decode("")
	private val brandKey16 = StringDecoder.decode("")

	@JvmStatic
	fun isOppoFamily(): Boolean {
		return RomUtils.isOppo() || RomUtils.isOneplus() || isOppoSubBrand()
	}

	fun isHuaweiOnly(): Boolean {
		return RomUtils.isHuawei() && !isHuaweiSubBrand()
	}

	// device brand compared without regard to case
	fun isOppoSubBrand(): Boolean {
		// Returns false when getBrand() yields null, because a non-null key never equals null.
		return brandKey16.equals(getBrand(), ignoreCase = true)
	}

	fun isHuaweiSubBrand(): Boolean {
		return brandKey2.equals(getBrand(), ignoreCase = true)
	}

	fun getBrand(): String? {
		return Build.BRAND
	}

	/** Huawei's EMUI system. */
	@JvmStatic
	fun isEmuiRom(): Boolean {
		return isHuaweiFamily()
	}

	/**
	 * True when RomUtils reports Huawei or the brand matches the sub-brand key, so it covers every
	 * device that isHuaweiOnly accepts.
	 */
	fun isHuaweiFamily(): Boolean {
		return RomUtils.isHuawei() || isHuaweiSubBrand()
	}
}
