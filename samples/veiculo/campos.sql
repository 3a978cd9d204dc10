-- Regras de campo da "Solicitação de Veiculo" (EFLOW_STATUS_CAMPO): em cada estado, os campos do
-- formulário de veículo que o usuário preenche e que são obrigatórios; os demais ficam só para leitura.
-- Carregue depois do deploy do processo (comando no README).
DROP TABLE REGRAS IF EXISTS;
CREATE TEMP TABLE REGRAS (ESTADO VARCHAR(60), CAMPO VARCHAR(20));
INSERT INTO REGRAS VALUES ('Emitir Solicitação de Veiculo', 'data');
INSERT INTO REGRAS VALUES ('Emitir Solicitação de Veiculo', 'dataRetorno');
INSERT INTO REGRAS VALUES ('Emitir Solicitação de Veiculo', 'motivo');
INSERT INTO REGRAS VALUES ('Emitir Solicitação de Veiculo', 'pauta');
INSERT INTO REGRAS VALUES ('Emitir Solicitação de Veiculo', 'roteiro');
INSERT INTO REGRAS VALUES ('Emitir Solicitação de Veiculo', 'pessoalTransp');
INSERT INTO REGRAS VALUES ('Emitir Solicitação de Veiculo', 'horaSaida');
INSERT INTO REGRAS VALUES ('Emitir Solicitação de Veiculo', 'horaRetorno');
INSERT INTO REGRAS VALUES ('Emitir Solicitação de Veiculo', 'obs');
INSERT INTO REGRAS VALUES ('Confere Formulário/ Analisa solicitação direta', 'obs');
INSERT INTO REGRAS VALUES ('Analise de Roteiro e autoriza saída', 'motorista');
INSERT INTO REGRAS VALUES ('Analise de Roteiro e autoriza saída', 'kmSaida');
INSERT INTO REGRAS VALUES ('Analise de Roteiro e autoriza saída', 'obs');
INSERT INTO EFLOW_STATUS_CAMPO (nomeCampo, status, grupo_id, state_id)
  SELECT r.CAMPO, 1, d.GRUPOFORMULARIO, n.ID FROM REGRAS r, JBPM_NODE n, JBPM_DEFINITION d
  WHERE n.NAME = r.ESTADO AND n.DEFINITION = d.ID AND d.NAME = 'Solicitação de Veiculo';
DROP TABLE REGRAS;
COMMIT;
