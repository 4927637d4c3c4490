package unnamed

abstract class AbstractBase : BitmapTransform()
