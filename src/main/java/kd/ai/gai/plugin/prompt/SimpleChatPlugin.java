/*
 * Drives a chat form that sends the caller's input to an LLM with a fixed prompt and lets the user
 * write the result back to the parent form. Before binding, it creates a root page context
 * (assistant id 10000) whose chat session id seeds the gai_optimization_stream control. After
 * binding, it schedules a client callback; when that fires, startOptimizePrompt reads userInput
 * and serviceNumber from the show parameters and sends the request asynchronously through
 * HandlerFactory, using the session's FlowCacheData context. Front-end custom events then confirm,
 * cancel or report errors. If sending fails, the stream control is told the session finished.
 */
package kd.ai.gai.plugin.prompt;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.ai.gai.core.domain.dto.GaiInitConfig;
import kd.ai.gai.core.domain.dto.Prompt;
import kd.ai.gai.core.domain.dto.PromptOutVar;
import kd.ai.gai.core.domain.vo.ResultVoHelper;
import kd.ai.gai.core.engine.Context;
import kd.ai.gai.core.engine.FlowCacheData;
import kd.ai.gai.core.engine.HandlerFactory;
import kd.ai.gai.core.engine.RootPageIdContext;
import kd.ai.gai.core.engine.message.LLMMessage;
import kd.ai.gai.core.engine.message.llmcallback.PromptTestCallbackMessage;
import kd.ai.gai.core.enuz.LLM;
import kd.ai.gai.core.enuz.LlmStyle;
import kd.ai.gai.core.enuz.RequestActionType;
import kd.ai.gai.core.enuz.SLIDEENV;
import kd.ai.gai.core.enuz.field.type.OutFieldType;
import kd.ai.gai.core.service.AiccService;
import kd.ai.gai.core.util.GaiUtils;
import kd.ai.gai.plugin.AbstractGaiAssistantPlugin;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.exception.KDBizException;
import kd.bos.ext.form.control.CustomControl;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.events.ClientCallBackEvent;
import kd.bos.form.events.CustomEventArgs;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

/**
 * gpt 图形化前端交互代码
 *
 */
public class SimpleChatPlugin extends AbstractGaiAssistantPlugin {
    private static final Log log = LogFactory.getLog(SimpleChatPlugin.class);
    private static final String GAI_OPTIMIZATION_STREAM = "gai_optimization_stream";
    private static final String START_OPTIMIZE_PROMPT_CALL_BACK = "startOptimizePrompt";

    @Override
    public void beforeBindData(EventObject e) {
        IFormView formView = getView();
        FormShowParameter formShowParameter = formView.getFormShowParameter();
        // slideEnv is set on the show parameter before assistantInit builds the context from this
        // view.
        formShowParameter.setCustomParam("slideEnv", SLIDEENV.SIMPLE_CHAT);
        assistantInit(formView, 10000L);
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        // The callback fires about 1000 ms later, so the LLM request starts only after the page
        // has bound its data.
        getView().addClientCallBack(START_OPTIMIZE_PROMPT_CALL_BACK, 1000);
    }

    @Override
    public void clientCallBack(ClientCallBackEvent e) {
        // Other callback names are ignored here and are not passed to the parent plugin.
        if (e.getName().equals(START_OPTIMIZE_PROMPT_CALL_BACK)) {
            startOptimizePrompt();
        }
    }

    private void startOptimizePrompt() {
        String chatSessionId = getChatSessionId();
        // The cached "flowCancelled" entry for this session is cleared before a new request
        // starts.
        FlowCacheData.clearCache(chatSessionId, "flowCancelled");
        FormShowParameter fsp = getView().getFormShowParameter();
        String userInput = (String) fsp.getCustomParam("userInput");
        String serviceNumber = (String) fsp.getCustomParam("serviceNumber");
        //根据模型编码查询算法服务编码
        Map<String, Object> service = AiccService.queryLlmAiccService(serviceNumber);
        // A model number with no matching algorithm service stops the run here, before any request
        // is built.
        if (service == null || service.isEmpty()) {
            String msg = ResManager.loadKDString("语言模型对应的算法服务不存在。", "SimpleChatPlugin_1", "ai-gai-plugin");
            throw new KDBizException(msg);
        }
        String llmNumber = (String) service.get("llm");
        // Falls back to the service number when the service record has no llm value, e.g. an empty
        // "llm" with serviceNumber "X" parses LLM "X".
        llmNumber = StringUtils.isEmpty(llmNumber) ? serviceNumber : llmNumber;
        LLM llm = LLM.parse(llmNumber);
        LlmStyle llmStyle = LlmStyle.parse(LlmStyle.PRECISION.getValue());
        Map<String, String> variableMap = new HashMap<>(0);
        List<Long> repoIds = new ArrayList<>(0);
        Prompt prompt = new Prompt();
        // The same fixed prompt id is used for every request; no chat history is remembered and no
        // repositories are attached.
        prompt.setId(2002989110637102080L);
        prompt.setLlm(llm);
        prompt.setServiceNumber(serviceNumber);
        prompt.setLlmStyle(llmStyle);
        prompt.setRemembercount(0);
        prompt.setRepoIds(repoIds);
        //gpt prompt输出结构体
        String outmessage = ResManager.loadKDString("GPT提示输出", "SimpleChatPlugin_0", "ai-gai-plugin");
        // The reply is declared as one string output variable named prompt_output.
        prompt.setPromptOutVarList(Collections.singletonList(new PromptOutVar("prompt_output", outmessage, OutFieldType.STRING.getType(), false)));
        try {
            sendAsync(chatSessionId, userInput, prompt, true, variableMap);
        } catch (Exception ex) {
            log.error("GaiSimpleChat错误", ex);
            // Business exceptions show their error code message; any other exception shows its own
            // message.
            if (ex instanceof KDBizException) {
                String message = ((KDBizException) ex).getErrorCode().getMessage();
                getView().showErrorNotification(message);
            } else {
                getView().showErrorNotification(ex.getMessage());
            }
            // Pushes a finished state to the stream control so the front end does not keep waiting
            // after a failed send.
            waitDoneWithError(chatSessionId);
        }
    }


    /**
     * 调用大模型（异步）
     *
     * @param chatSessionId 聊天会话id
     * @param input         输入
     * @param prompt        提示
     * @param stream        是否使用流式
     * @param varParams     输入参数
     */
    private void sendAsync(String chatSessionId, String input, Prompt prompt, boolean stream, Map<String, String> varParams) {
        //消息回调实体创建
        PromptTestCallbackMessage callbackMessage = new PromptTestCallbackMessage("gai_gpt_playground");
        callbackMessage.setChatSessionId(chatSessionId);
        // Output parsing is switched on so the reply is mapped to the declared output variables.
        callbackMessage.setParseOutput(true);
        //提示消息创建
        LLMMessage llmMessage = new LLMMessage();
        llmMessage.setCallbackMessage(callbackMessage);
        llmMessage.setUserInput(input);
        llmMessage.setPrompt(prompt);
        llmMessage.setStream(stream);
        llmMessage.setParamMap(varParams);
        //通知处理器
        HandlerFactory.runHandler(FlowCacheData.getContext(chatSessionId), llmMessage);
    }

    @Override
    public void customEvent(CustomEventArgs e) {
        String eventName = e.getEventName();
        String eventArgs = e.getEventArgs();
        // An event name that is not a RequestActionType constant makes valueOf throw, so such
        // events never reach super.customEvent.
        RequestActionType requestActionType = RequestActionType.valueOf(eventName);
        JSONObject requestData = JSON.parseObject(eventArgs);
        if (requestActionType == RequestActionType.confirm) {
            //提示词回写
            getView().returnDataToParent(requestData);
            getView().close();
            return;
        } else if (requestActionType == RequestActionType.cancel) {
            getView().close();
            return;
        } else if (requestActionType == RequestActionType.error) {
            getView().showErrorNotification(requestData.getString("desc"));
            return;
        }
        // Action types other than confirm, cancel and error are handled by the parent plugin.
        super.customEvent(e);
    }

    private void waitDoneWithError(String chatSessionId) {
        Context context = FlowCacheData.getContext(chatSessionId);
        // The payload is built from the session id and its cached context, then replaces the
        // stream control's data.
        Map<String, Object> data = ResultVoHelper.buildWaitingDone(chatSessionId, context);
        CustomControl customControl = (CustomControl) getControl(GAI_OPTIMIZATION_STREAM);
        customControl.setData(data);
    }

    private void assistantInit(IFormView formView, Long assId) {
        // No skill is attached to the context; its chat session id is later reused by
        // startOptimizePrompt through getChatSessionId.
        RootPageIdContext rootPageIdContext = GaiUtils.newContextInSlideWithNoSkill(formView, null, assId);
        GaiInitConfig gaiInitConfig = new GaiInitConfig();
        gaiInitConfig.setChatSessionId(rootPageIdContext.getChatSessionId());
        CustomControl customControl = (CustomControl) getControl(GAI_OPTIMIZATION_STREAM);
        Map<String, Object> data = ResultVoHelper.buildInitial(gaiInitConfig);
        customControl.setData(data);
    }
}
