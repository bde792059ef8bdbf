/*
 * Repository contract whose methods are Kotlin suspend functions as seen from Java. Each takes a
 * Continuation and returns an Object, which is either the result or the suspension marker, for
 * enrolment, eligibility, card provisioning, card syncing and unenrolment.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.swoopay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SwoopayRepository {
    Object enroll(String input, Continuation<? super Unit> continuation);

    Object isEligible(String input, Continuation<? super Boolean> continuation);

    Object provisionCard(String first, String second, String third, Continuation<? super Unit> continuation);

    Object syncCard(ProvisioningCallbackModel provisioningCallbackModel, Continuation<? super Unit> continuation);

    Object unenroll(String input, Continuation<? super Unit> continuation);
}
