/* Stand-in for the mediation ad SDK, which no registry serves: only what ATAdUtil calls. */
package com.bytedance.msdk.api.reward;

/** The reward handed to onRewardVerify; ATAdUtil reads nothing of it. */
public class RewardItem {
}
