package unnamed

/** The flow ball of the dark theme: a dark round ball. */
class CircleFlowBall : DefaultFlowBall(0xFF3A3A3A.toInt(), 1)
