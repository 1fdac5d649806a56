/*
 * Exercises the rule engine that turns conditions and timers into actions on an AdContext. The
 * context's messageHandler appends every message it receives to handled, so tests read which
 * actions fired and in what order. Helpers build action messages, logic groups and items, triggers
 * and ViewInfo objects. The tests cover a click-started trigger, group operators, heartbeats,
 * tasks that read the context, and handlers for view events.
 */
package com.kwai.network.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KwaiTriggerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AdContext adContext = new AdContext(app);
    private final List<MessageNano> handled = new ArrayList<>();

    {
        // JUnit makes a new instance per test, so each test starts with an empty handled list and
        // a fresh context.
        adContext.messageHandler = handled::add;
    }

    /**
     * An action carrying a url in its slot58 map; when run, that map reaches messageHandler, and
     * the tests tell actions apart by this url.
     */
    private static ProtoConfigMessage urlAction(String url) {
        ProtoConfigMessage action = new ProtoConfigMessage();
        action.slot58 = new StringMapMessage();
        action.slot58.values = new HashMap<>(Collections.singletonMap("url", url));
        return action;
    }

    /**
     * An action carrying a payload in slot42; the first test shows that running it stores that
     * ReportMessage in adContext.registry instead of sending it to messageHandler.
     */
    private static ProtoConfigMessage reportAction(String value) {
        ProtoConfigMessage action = new ProtoConfigMessage();
        action.slot42 = new ReportMessage();
        action.slot42.payload = new FieldVariable();
        action.slot42.payload.value = value;
        return action;
    }

    /**
     * Operators seen here: 0 needs every item and passes with none, 1 needs any item, and 3
     * negates its item. execute stops after the first group that passes and returns whether one
     * did.
     */
    private static LogicGroup group(int operator, LogicItem[] items, ProtoConfigMessage... actions) {
        LogicGroup group = new LogicGroup();
        group.operator = operator;
        group.items = items;
        group.actions = actions;
        return group;
    }

    /**
     * Type 1 compares the named string variable in the context with value.
     */
    private static LogicItem textIs(String key, String value) {
        LogicItem item = new LogicItem();
        item.type = 1;
        item.field = new FieldVariable();
        item.field.key = key;
        item.field.value = value;
        return item;
    }

    /**
     * Type 3 checks the numeric variable with this key against value; a stored 5 passes against 3.
     */
    private static LogicItem numberAbove(int key, double value) {
        LogicItem item = new LogicItem();
        item.type = 3;
        item.variable = new NumericVariable();
        item.variable.key = key;
        item.variable.value = value;
        return item;
    }

    private ConditionTrigger trigger(LogicGroup... groups) {
        ConditionTriggerConfig config = new ConditionTriggerConfig();
        config.groups = groups;
        return new ConditionTrigger(adContext, new HashMap<>(), config);
    }

    /**
     * A ViewInfo for an empty style on a 320x480 area, marked with the given key.
     */
    private ViewInfo viewInfo(int key) {
        ViewInfo info = new ViewInfo(new AdViewStyle(), app, new PixelSize(320, 480));
        info.key = key;
        return info;
    }

    @Test
    public void clickTriggerRunsItsActions() {
        ProtoConfigMessage open = urlAction("https://example.com/ad");
        ProtoConfigMessage report = reportAction("clicked");
        ConditionTrigger trigger = trigger(group(0, new LogicItem[0], open, report));
        SpanParent parent = new SpanParent();
        parent.info = new ActionInfo();
        parent.info.action = new RenderEvent();
        // The span's listener calls the trigger directly, so the click goes from span to listener
        // to trigger.
        ActionClickSpan span = new ActionClickSpan(null, parent, viewInfo(7), null, (code, info, event) -> trigger.execute());

        span.onClick(new View(app));

        // Only the url action reached the handler; the report action went to the registry instead.
        assertEquals(Collections.singletonList(open.slot58), handled);
        assertSame(report.slot42, adContext.registry.get(ReportMessage.class));
    }

    @Test
    public void conditionGroupsFollowTheirOperators() {
        adContext.stringVariables.values.put("city", "paris");
        NumericVariable count = new NumericVariable();
        count.key = 1;
        count.value = 5;
        adContext.numericVariables.values.put(1, count);

        // city is paris, so the text item fails and the all-items group fails even though 5 passes
        // the number check. No action runs.
        assertFalse(trigger(group(0, new LogicItem[]{textIs("city", "rome"), numberAbove(1, 3)}, urlAction("and"))).execute());
        // The any-item group passes on the number check and runs "or". Execution stops there, so
        // the empty group with "never" does not run.
        assertTrue(trigger(
                group(1, new LogicItem[]{textIs("city", "rome"), numberAbove(1, 3)}, urlAction("or")),
                group(0, new LogicItem[0], urlAction("never"))).execute());
        // Negating the failed text check makes the group pass.
        assertTrue(trigger(group(3, new LogicItem[]{textIs("city", "rome")}, urlAction("not"))).execute());
        // Adding a numeric variable to a text item changes the outcome: this group passes although
        // city is not rome.
        LogicItem both = textIs("city", "rome");
        both.variable = count;
        assertTrue(trigger(group(0, new LogicItem[]{both}, urlAction("ignored item"))).execute());

        List<String> urls = new ArrayList<>();
        for (MessageNano message : handled) {
            urls.add(((StringMapMessage) message).values.get("url"));
        }
        // Only the actions of passing groups ran, in the order the groups were executed.
        assertEquals(java.util.Arrays.asList("or", "not", "ignored item"), urls);
    }

    @Test
    public void heartbeatRunsItsActionsOnEveryTickUntilReleased() {
        HeartBeatConfig config = new HeartBeatConfig();
        config.count = 3;
        config.interval = 100;
        config.actions = new ProtoConfigMessage[]{urlAction("tick")};
        HeartBeatTrigger heartbeat = new HeartBeatTrigger(adContext, new HashMap<>(), config);

        // With 100 ms between ticks, 250 ms gives two ticks, at 100 and 200, so no tick runs at
        // the moment execute is called. After release, another 500 ms adds none.
        assertTrue(heartbeat.execute());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(2, handled.size());
        heartbeat.release();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, handled.size());

        // A count of 0 makes execute return false.
        config.count = 0;
        assertFalse(new HeartBeatTrigger(adContext, new HashMap<>(), config).execute());
    }

    @Test
    public void actionsUseTheContext() {
        adContext.stringVariables.values.put("name", "Ann");
        TemplateReplaceMessage replace = new TemplateReplaceMessage();
        replace.values = new HashMap<>(Collections.singletonMap("title", "Hi ${name}"));
        // The task resolves ${name} from stringVariables and stores "Hi Ann" in templateManager,
        // leaving the message's own map unchanged.
        assertTrue(new TemplateReplaceTask(adContext, replace).run());
        assertEquals("Hi Ann", adContext.templateManager.values.get("title"));
        assertEquals("Hi ${name}", replace.values.get("title"));

        ProtoEntry literal = new ProtoEntry();
        literal.extra = new EntryPayload();
        literal.extra.id = 8;
        literal.extra.value = "hello";
        // The registry holds one entry with id 8. resolve takes the id as a string and returns an
        // empty result for id 9, which has no entry.
        adContext.functionOperator = new ActionRegistry(adContext, new ProtoEntry[]{literal}, new HashMap<>());
        assertEquals("hello", new FunctionDataBinder(adContext).resolve("8"));
        assertEquals("", new FunctionDataBinder(adContext).resolve("9"));

        StringMapMessage open = urlAction("https://example.com/land").slot58;
        // A separate AdContext is enough here; the task starts an ACTION_VIEW activity for the
        // url.
        new UrlOpenTask(new AdContext(app), open).run();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/land", started.getDataString());
    }

    @Test
    public void viewEventsReachTheirHandlers() {
        BridgeHandlerRegistry bus = new BridgeHandlerRegistry();
        List<int[]> keys = new ArrayList<>();
        // Records each IntArrayMessage's values and reports it handled.
        bus.handlers.add(new HandlerWrap<>(IntArrayMessage.class, new HandlerWrap.Handler<IntArrayMessage>() {
            @Override
            public void prepare(IntArrayMessage message) {
            }

            @Override
            public boolean process(IntArrayMessage message) {
                keys.add(message.values);
                return true;
            }
        }));
        RenderEvent event = new RenderEvent();
        event.schemes = new int[]{4, 5};
        ResumeRenderEventHandler resume = new ResumeRenderEventHandler(bus);
        // An event with schemes is forwarded as one IntArrayMessage carrying those values. An
        // event without schemes sends nothing.
        resume.onAction(0, viewInfo(1), event);
        resume.onAction(0, viewInfo(1), new RenderEvent());
        assertEquals(1, keys.size());
        assertArrayEquals(new int[]{4, 5}, keys.get(0));

        List<Integer> codes = new ArrayList<>();
        SlideState slide = new SlideState();
        slide.direction = 3;
        slide.payload = event;
        SlideActionHandler slides = new SlideActionHandler(slide, viewInfo(2), null, (code, info, e) -> codes.add(code));
        // With direction 3, one of the two slides reports code 13 and the other reports nothing.
        // Once the payload is cleared, an up slide reports nothing.
        slides.onUpSlide();
        slides.onDownSlide();
        assertEquals(Collections.singletonList(13), codes);
        slide.payload = null;
        slides.onUpSlide();
        assertEquals(1, codes.size());
        assertNull(ViewLookup.findView(new HashMap<>(), 2));
    }
}
