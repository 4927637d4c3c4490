/*
 * Nineteen subclasses that add no members. Each passes itself as the type argument and inherits
 * onCreateView, the listener and the lifecycle callbacks unchanged. All of them inflate
 * R.layout.privacy_dialog and behave alike; only the class name differs.
 */
package com.privacy.toolprivacydialog.style

import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog

// The channels' privacy dialog styles; each shows the shared privacy dialog.
class BodianPrivacyDialog : AbstractPrivacyDialog<BodianPrivacyDialog>()
class HaiyuanyuPrivacyDialog : AbstractPrivacyDialog<HaiyuanyuPrivacyDialog>()
class HeyuPrivacyDialog : AbstractPrivacyDialog<HeyuPrivacyDialog>()
class HezexinPrivacyDialog : AbstractPrivacyDialog<HezexinPrivacyDialog>()
class LangranPrivacyDialog : AbstractPrivacyDialog<LangranPrivacyDialog>()
class LanyingPrivacyDialog : AbstractPrivacyDialog<LanyingPrivacyDialog>()
class LonglongPrivacyDialog : AbstractPrivacyDialog<LonglongPrivacyDialog>()
class QianShuoPrivacyDialog : AbstractPrivacyDialog<QianShuoPrivacyDialog>()
class RuitengPrivacyDialog : AbstractPrivacyDialog<RuitengPrivacyDialog>()
class ShuhongPrivacyDialog : AbstractPrivacyDialog<ShuhongPrivacyDialog>()
class TanfengPrivacyDialog : AbstractPrivacyDialog<TanfengPrivacyDialog>()
class XiangxinPrivacyDialog : AbstractPrivacyDialog<XiangxinPrivacyDialog>()
class XinglijuPrivacyDialog : AbstractPrivacyDialog<XinglijuPrivacyDialog>()
class YingyuPrivacyDialog : AbstractPrivacyDialog<YingyuPrivacyDialog>()
class YouBoYiPrivacyDialog : AbstractPrivacyDialog<YouBoYiPrivacyDialog>()
class YouhaoPrivacyDialog : AbstractPrivacyDialog<YouhaoPrivacyDialog>()
class YouyuPrivacyDialog : AbstractPrivacyDialog<YouyuPrivacyDialog>()
class ZhenHaPrivacyDialog : AbstractPrivacyDialog<ZhenHaPrivacyDialog>()
/**
 * FragmentManager recreates a fragment from its class name through a public no-argument
 * constructor, which each of these classes keeps. Adding constructor parameters would stop a shown
 * dialog from being restored.
 */
class ZhenzhenPrivacyDialog : AbstractPrivacyDialog<ZhenzhenPrivacyDialog>()
