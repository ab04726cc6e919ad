/*
 * Calls each api class against a local server that Backend starts and signs into before every
 * test, then checks both the returned data and the exact request the server logged. The server
 * keeps state for the length of a test, so a created flow or deleted message shows up in the next
 * list call. Requests are logged as method, path with query, then body, which lastRequest reads
 * back. One test stops the server early to see failure come back as null, and the user test clears
 * the token to see which calls need it.
 */
package com.lorrovia.attendance.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorrovia.attendance.Backend;
import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.manager.WSListData;
import com.lorrovia.attendance.bean.manager.WSRankListData;
import com.lorrovia.attendance.bean.param.FlowCreateRequest;
import com.lorrovia.attendance.bean.param.QueryAttLogRequest;
import com.lorrovia.attendance.bean.param.QueryDepartmentRequest;
import com.lorrovia.attendance.bean.param.QueryFlowInfoRequest;
import com.lorrovia.attendance.bean.param.QueryMessageRequest;
import com.lorrovia.attendance.bean.param.QueryOvertimeRequest;
import com.lorrovia.attendance.bean.param.QueryTrackRequest;
import com.lorrovia.attendance.bean.param.RegistUserInfo;
import com.lorrovia.attendance.bean.param.SendSmsCodeRequest;
import com.lorrovia.attendance.bean.param.VersionRequest;
import com.lorrovia.attendance.bean.param.OvertimeRequest;
import com.lorrovia.attendance.bean.param.PositionCheckInRequest;
import com.lorrovia.attendance.bean.response.CloudUser;
import com.lorrovia.attendance.bean.response.IntegralRankResponse;
import com.lorrovia.attendance.manager.AuthManager;
import com.lorrovia.attendance.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The api layer's public calls against the stand-in backend: paging, bodies, parameters and the user token. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    private StandInServer server;

    @Before
    public void signIn() throws Exception {
        // A fresh server per test, so records created or deleted in one test don't carry into
        // another.
        server = Backend.start();
        // Signing in stores a user token in AuthManager, which the api calls send along.
        Backend.signIn("zhangsan", "123456");
    }

    @After
    public void stop() {
        server.stop();
    }

    private String lastRequest() {
        // The newest logged request, read as "METHOD path body"; throws if nothing has been logged
        // yet.
        return server.requests().get(server.requests().size() - 1);
    }

    @Test
    public void attLogsArePagedAndTracksFilteredByBody() {
        AttLogApiImpl api = new AttLogApiImpl();
        WSListData<?> page = api.getPagedAttLogs(new QueryAttLogRequest(), 2, 4);
        // Paging goes in the query string and the empty filter is sent as the body "{}"; the
        // request itself is the failure message, so a mismatch shows what was sent.
        assertTrue(lastRequest(), lastRequest().matches("POST Report/PagedAttLogs\\?page.* \\{}")
                && lastRequest().contains("pageIndex=2") && lastRequest().contains("pageSize=4"));
        assertEquals(4, page.getData().size());
        // Page 3 of size 4 holding one record while page 2 was full shows that the last page comes
        // back short, not padded.
        assertEquals(1, api.getPagedAttLogs(new QueryAttLogRequest(), 3, 4).getData().size());
        QueryTrackRequest tracks = new QueryTrackRequest();
        tracks.setAttDate("20240315");
        tracks.setEmployeeCode("1001");
        // Date and employee code go in the POST body, and the server returns five tracks for that
        // pair.
        assertEquals(5, api.queryTracks(tracks).getData().size());
    }

    @Test
    public void departmentsByFilterAndChildrenByBareValue() {
        DepartmentApiImpl api = new DepartmentApiImpl();
        QueryDepartmentRequest request = new QueryDepartmentRequest();
        request.setCompanyId("C001");
        int all = api.getPagedDepartments(request, 1, 20).getData().size();
        // Adding code and name filters must narrow the company's list without emptying it.
        request.setDeptCode("010");
        request.setDeptName("部");
        int some = api.getPagedDepartments(request, 1, 20).getData().size();
        assertTrue(some > 0 && some < all);
        WSListData<?> children = api.getChildDepartments("D001");
        // The parent id goes into the path, not the query string.
        assertEquals("GET Company/GetChildDepartments/D001", lastRequest());
        assertFalse(children.getData().isEmpty());
    }

    @Test
    public void createdFlowIsListedAndLeaveTypesComeByCompany() {
        FlowApiImpl api = new FlowApiImpl();
        QueryFlowInfoRequest query = new QueryFlowInfoRequest();
        query.setCompanyId("C001");
        // A page size of 50 is large enough for the count to cover every flow of the company.
        int before = api.getPagedFlows(query, 1, 50).getData().size();
        FlowCreateRequest flow = new FlowCreateRequest();
        flow.setCompanyId("C001");
        flow.setEmployeeIds(Arrays.asList("E001"));
        assertTrue(api.createFlow(flow).isSuccess());
        // The new flow is counted on the next listing, since the server keeps it for the rest of
        // the test.
        assertEquals(before + 1, api.getPagedFlows(query, 1, 50).getData().size());
        assertFalse(api.getAllLeaveTypes("C001").getData().isEmpty());
        assertEquals("GET Flow/GetAllLeaveType?companyId=C001", lastRequest());
    }

    @Test
    public void deletedMessageLeavesTheList() {
        MessageApiImpl api = new MessageApiImpl();
        int before = api.getPagedMessages(new QueryMessageRequest(), 1, 20).getData().size();
        assertTrue(api.deleteMessage(1).isSuccess());
        // The message id is a path segment, and no body is logged for this POST.
        assertEquals("POST Message/Delete/1", lastRequest());
        assertEquals(before - 1, api.getPagedMessages(new QueryMessageRequest(), 1, 20).getData().size());
    }

    @Test
    public void versionCheckPostsTheRequest() {
        VersionRequest request = new VersionRequest();
        request.setPlatform("android");
        request.setVersion("1.0");
        assertEquals("2.0", new VersionApiImpl().checkVersion(request).getData().getVersion());
        // The request is serialised into the body, so the field appears as a quoted JSON pair.
        assertTrue(lastRequest().contains("\"platform\":\"android\""));
    }

    @Test
    public void unreachableServerGivesNull() {
        // With the server gone the call is expected to return null rather than throw.
        server.stop();
        assertNull(new VersionApiImpl().checkVersion(new VersionRequest()));
    }

    @Test
    public void weatherQueriesByNamedParameters() {
        WeatherApiImpl api = new WeatherApiImpl();
        assertFalse(api.getProvinces().getData().isEmpty());
        assertEquals(1, api.getCities("2").getData().size());
        // The province id is sent as a named query parameter.
        assertEquals("GET Weather/GetCities?provinceId=2", lastRequest());
        assertTrue(api.getWeatherByCityId("101").isSuccess());
    }

    @Test
    public void integralRanksAskForCount() {
        // The count becomes a query parameter and limits the returned list to two.
        WSRankListData<IntegralRankResponse> ranks = new IntegralApi().getIntegralRanks(2);
        assertEquals("GET Activity/GetIntegralRanks?count=2", lastRequest());
        assertEquals(2, ranks.getData().size());
    }

    @Test
    public void overtimesAreListedAndARefusedAddParses() {
        OvertimeApi api = new OvertimeApi();
        assertFalse(api.pagedOvertimes(new QueryOvertimeRequest()).getData().isEmpty());
        // An empty overtime request is refused, and the refusal arrives as a parsed response
        // carrying a message, not as null or an exception.
        WSData<String> refused = api.addOvertime(new OvertimeRequest());
        assertFalse(refused.isSuccess());
        assertFalse(refused.getMessage().isEmpty());
    }

    @Test
    public void positionCheckInIsPosted() {
        assertTrue(new PositionApi().positionCheckIn(new PositionCheckInRequest()).isSuccess());
        assertEquals("POST Device/PositionCheckIn {}", lastRequest());
    }

    @Test
    public void userCallsNeedTheTokenButRegistrationDoesNot() {
        UserApi api = new UserApi();
        // Clearing the token makes the profile call fail, while the SMS and registration calls
        // that follow still succeed without one.
        AuthManager.getInstance().setUserToken(null);
        WSData<CloudUser> refused = api.getCloudUser("zhangsan");
        assertFalse(refused.isSuccess());
        SendSmsCodeRequest sms = new SendSmsCodeRequest();
        sms.setPhoneNumber("13900000009");
        assertTrue(api.sendVerifyCode(sms).isSuccess());
        RegistUserInfo info = new RegistUserInfo();
        info.setPhoneNumber("13900000009");
        info.setPassword("pw1234");
        // The server exposes the code it generated for this number, so registration can complete
        // without a real SMS.
        info.setVerifyCode(server.smsCode("13900000009"));
        assertTrue(api.createCloudUser(info).isSuccess());
    }
}
