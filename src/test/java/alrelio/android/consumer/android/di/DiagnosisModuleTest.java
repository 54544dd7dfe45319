/*
 * Checks that every step DiagnosisModule creates, whether through its own create method or through
 * the matching factory's get, carries the feature stored under its expected id and the very
 * feature source given to the module. It ends by showing that a missing id leaves the step's
 * feature null instead of throwing.
 */
package alrelio.android.consumer.android.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;

import java.util.LinkedHashMap;

import javax.inject.Provider;

import alrelio.android.consumer.diagnosis.models.DiagnosisFeature;
import alrelio.android.consumer.diagnosis.source.DiagnosisFeatureSource;
import alrelio.android.consumer.diagnosis.steps.DiagnosisStep;

public class DiagnosisModuleTest {

    @Test
    public void eachStepHoldsTheFeatureOfItsOwnId() {
        LinkedHashMap<Integer, DiagnosisFeature> features = new LinkedHashMap<>();
        // Ids 2 to 29 are filled. This covers every id in the table below, plus ids such as 21 and
        // 23 that no step uses.
        for (int id = 2; id <= 29; id++) {
            features.put(id, new DiagnosisFeature(id));
        }
        DiagnosisFeatureSource source = new DiagnosisFeatureSource();
        DiagnosisModule module = new DiagnosisModule(features, source);
        // The context provider returns null and most create methods get null arguments, since the
        // steps are only read for their feature and source.
        Provider<Context> context = () -> null;
        // Each row pairs an expected feature id with a step. Ids 3, 4, 10, 17 and 26 appear twice,
        // so both the direct path and the factory path are checked for them.
        Object[][] steps = {
                {2, module.createSwitchOnViewStep(null)},
                {3, module.createDiagnosisScreen(null)},
                {3, DiagnosisScreenFactory.create(module, context).get()},
                {4, module.createFirstQuestionStep()},
                {4, FirstQuestionStepFactory.create(module).get()},
                {5, module.createChecklistStep(null, null)},
                {6, module.createHeadsetTestStep(null)},
                {7, module.createMicTestStep(null)},
                {8, module.createScreenPixelTestStep()},
                {9, module.createSummaryStep(null)},
                {10, module.createWaitingStep()},
                {10, WaitingStepFactory.create(module).get()},
                {11, module.createProximitySensorTestStep(null)},
                {12, module.createSpeakerTestStep(null)},
                {13, module.createMobileNetworkStep(null)},
                {14, module.createGyroSensorStep(null)},
                {15, module.createWifiNetworkStep(null)},
                {16, module.createPhysicalDamageQuestionStep(null)},
                {17, module.createSwitchQuestionStep(null)},
                {17, SwitchQuestionStepFactory.create(module, context).get()},
                {18, module.createMultiTouchTestStep(null)},
                {19, module.createBackButtonTestStep(null)},
                {20, module.createImeiCheckStep(null)},
                {22, module.createVibratorTestStep()},
                {26, module.createErrorStep(null)},
                {26, ErrorStepFactory.create(module, context).get()},
                {29, module.createReceiverTestStep(null)},
        };
        for (Object[] step : steps) {
            assertEquals(step[0], ((DiagnosisStep) step[1]).getFeature().getId());
            // assertSame requires the exact source instance passed to the module, not an equal
            // one.
            assertSame(source, ((DiagnosisStep) step[1]).getFeatureSource());
        }

        // The entry is removed after the module was built, yet the next step sees no feature. The
        // module therefore looks features up in the map it was given at each creation, and doesn't
        // copy them up front.
        features.remove(26);
        assertNull(module.createErrorStep(null).getFeature());
    }
}
